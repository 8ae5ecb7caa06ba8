package com.nordetix.filter.opengl.pipeline;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Applies the tone curves of a Photoshop curves file (.acv) through a 256 x 1 lookup texture.
 * The file is big-endian 16-bit words: a version, the number of curves, then per curve its point
 * count and its points as (output, input) pairs from 0 to 255. The curves are the composite, red,
 * green and blue ones, in that order; a missing one is the identity. A channel's value v becomes
 * channel(composite(v)), the curve interpolated between the points by a natural cubic spline.
 */
public class InputStreamFilter extends TexturedFilter {
    private static final String FRAGMENT = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D toneCurveTexture;\n"
            + "uniform float intensity;\n"
            + "void main() {\n"
            + "  vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  float r = texture2D(toneCurveTexture, vec2(color.r, 0.5)).r;\n"
            + "  float g = texture2D(toneCurveTexture, vec2(color.g, 0.5)).g;\n"
            + "  float b = texture2D(toneCurveTexture, vec2(color.b, 0.5)).b;\n"
            + "  gl_FragColor = vec4(mix(color.rgb, vec3(r, g, b), intensity), color.a);\n"
            + "}\n";

    private Bitmap curveBitmap;

    public InputStreamFilter() {
        super(DEFAULT_VERTEX, FRAGMENT);
    }

    /**
     * Reads the curves; a file that ends early or holds a point out of range throws an unchecked
     * exception.
     */
    public void readFrom(InputStream stream) {
        int[][] curves = new int[4][];
        try {
            DataInputStream in = new DataInputStream(stream);
            in.readShort();
            int count = in.readShort();
            for (int c = 0; c < count; c++) {
                int points = in.readShort();
                int[] xs = new int[points];
                int[] ys = new int[points];
                for (int p = 0; p < points; p++) {
                    ys[p] = in.readShort();
                    xs[p] = in.readShort();
                }
                if (c < curves.length) {
                    curves[c] = interpolate(xs, ys);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("unreadable curves file", e);
        }
        int[] pixels = new int[256];
        for (int v = 0; v < 256; v++) {
            int composite = valueAt(curves[0], v);
            pixels[v] = Color.rgb(valueAt(curves[1], composite), valueAt(curves[2], composite),
                    valueAt(curves[3], composite));
        }
        curveBitmap = Bitmap.createBitmap(pixels, 256, 1, Bitmap.Config.ARGB_8888);
        setTextures(new String[]{"toneCurveTexture"}, new Bitmap[]{curveBitmap});
    }

    /**
     * The 256 x 1 lookup: pixel v holds the red, green and blue values that v becomes.
     */
    public Bitmap getCurveBitmap() {
        return curveBitmap;
    }

    private static int valueAt(int[] curve, int v) {
        return curve == null ? v : curve[v];
    }

    /**
     * Natural cubic spline through the points (sorted by input), flat before the first point and
     * after the last, clamped to 0..255.
     */
    static int[] interpolate(int[] xs, int[] ys) {
        int n = xs.length;
        if (n == 0) {
            throw new IllegalArgumentException("curve without points");
        }
        for (int i = 0; i < n; i++) {
            if (xs[i] < 0 || xs[i] > 255 || ys[i] < 0 || ys[i] > 255 || (i > 0 && xs[i] <= xs[i - 1])) {
                throw new IllegalArgumentException("bad curve point " + i);
            }
        }
        double[] second = new double[n];
        if (n > 2) {
            double[] u = new double[n];
            for (int i = 1; i < n - 1; i++) {
                double sig = (double) (xs[i] - xs[i - 1]) / (xs[i + 1] - xs[i - 1]);
                double p = sig * second[i - 1] + 2;
                second[i] = (sig - 1) / p;
                double d = (double) (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i])
                        - (double) (ys[i] - ys[i - 1]) / (xs[i] - xs[i - 1]);
                u[i] = (6 * d / (xs[i + 1] - xs[i - 1]) - sig * u[i - 1]) / p;
            }
            second[n - 1] = 0;
            for (int k = n - 2; k >= 0; k--) {
                second[k] = second[k] * second[k + 1] + u[k];
            }
        }
        int[] curve = new int[256];
        int segment = 0;
        for (int x = 0; x < 256; x++) {
            double y;
            if (x <= xs[0]) {
                y = ys[0];
            } else if (x >= xs[n - 1]) {
                y = ys[n - 1];
            } else {
                while (x > xs[segment + 1]) {
                    segment++;
                }
                double h = xs[segment + 1] - xs[segment];
                double a = (xs[segment + 1] - x) / h;
                double b = (x - xs[segment]) / h;
                y = a * ys[segment] + b * ys[segment + 1]
                        + ((a * a * a - a) * second[segment] + (b * b * b - b) * second[segment + 1]) * h * h / 6;
            }
            curve[x] = (int) Math.max(0, Math.min(255, Math.round(y)));
        }
        return curve;
    }
}
