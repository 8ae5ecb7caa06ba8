/*
 * Robolectric tests of the filter library: making filters from ids and JSON configs, chaining
 * stages into a multi-pass pipeline, reading curves files, and mapping a progress value to
 * intensity. acv builds curves files in memory for the stream and curves tests. Where shaders or
 * data can't be read, the filters are expected to return the source bitmap itself, and assertSame
 * checks that identity.
 */
package com.nordetix.filter.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.nordetix.filter.opengl.filters.BitmapFilter;
import com.nordetix.filter.opengl.pipeline.BitmapInputFilter;
import com.nordetix.filter.opengl.pipeline.DefaultTextureFilter;
import com.nordetix.filter.opengl.pipeline.Filter;
import com.nordetix.filter.opengl.pipeline.InputStreamFilter;
import com.nordetix.filter.opengl.pipeline.MultiPassFilterGroup;
import com.nordetix.filter.opengl.pipeline.TextureType2Filter;
import com.nordetix.filter.opengl.pipeline.TextureType6Filter;
import com.nordetix.filter.opengl.pipeline.TextureType7Filter;
import com.nordetix.filter.opengl.pipeline.TextureType8Filter;
import com.nordetix.filter.opengl.pipeline.TextureType9Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A blank 40×30 source; its size lets the chain test check that the output keeps it.
     */
    private final Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    /** A curves file: version 4, then each curve's points as (output, input) pairs. */
    static byte[] acv(int[]... curves) throws IOException {
        // DataOutputStream writes each short as two big-endian bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The first curve is the composite and later curves are channels; the bent test below
        // shows that the second acts on red.
        out.writeShort(4);
        out.writeShort(curves.length);
        for (int[] curve : curves) {
            // The point count per curve; each array holds two ints per point.
            out.writeShort(curve.length / 2);
            for (int i = 0; i < curve.length; i += 2) {
                // The arrays list input then output, but the file stores each point output first,
                // so the pair is swapped: (128, 160) is written as 160, then 128.
                out.writeShort(curve[i + 1]);
                out.writeShort(curve[i]);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void configFilterZeroAndLookupFilterLoadAndFallBackToTheSource() throws Exception {
        // Filter id 0 comes back as a config filter that takes an intensity.
        FilterBase filter = FilterBase.createFilter(context, 0);
        assertTrue(filter instanceof JsonConfigFilter);
        assertTrue(filter.usesIntensity());
        // Its shaders are hidden, so the source comes back.
        assertSame(source, ((ShaderFilter) filter).applyFilter(context, source, true));
        // The lookup filter falls back to the source in the same way.
        assertSame(source, new LookupFilter(context).applyFilter(context, source, true));

        // Shaders named by a file path are read from that file, through the same decoder.
        File shader = File.createTempFile("shader", ".glsl");
        // The config below names a temp file for both shaders instead of giving shader text.
        JsonConfigFilter fromFile = new JsonConfigFilter(1, true, null);
        fromFile.loadConfig(context, "{\"vertex\":\"" + shader + "\",\"fragment\":\"" + shader + "\"}");
        try {
            // Reading the vertex source should pass the file's contents to the decoder, which
            // throws here; reaching fail means the path was not sent there.
            fromFile.readVertexSource(context);
            fail("the file was not handed to the decoder");
        } catch (UnsupportedOperationException hidden) {
            assertEquals("hidden shader: no decoder here", hidden.getMessage());
        }
    }

    @Test
    public void chainBuildsOnePassPerStageAndRendersAtTheSourceSize() throws Exception {
        List<Class<? extends BitmapInputFilter>> types = Arrays.asList(DefaultTextureFilter.class,
                TextureType2Filter.class, TextureType6Filter.class, TextureType7Filter.class,
                TextureType8Filter.class, TextureType9Filter.class);
        // Two stages beyond the six texture types: a curves stream first and a bitmap frame last.
        ShaderFilter[] stages = new ShaderFilter[types.size() + 2];
        // A curves file read from memory, with the composite bent through (128, 160).
        stages[0] = new StreamFilter("bent.acv", new ByteArrayInputStream(acv(new int[]{0, 0, 128, 160, 255, 255})));
        for (int i = 0; i < types.size(); i++) {
            // Each layer is expected to build a pass of the given class, and each gets an 8×8
            // extra bitmap.
            ReflectiveFilter layer = new ReflectiveFilter(types.get(i));
            layer.setExtraBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            stages[i + 1] = layer;
        }
        BitmapFilter frame = new BitmapFilter(context);
        frame.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        stages[stages.length - 1] = frame;
        ChainFilter chain = new ChainFilter(stages);

        // Expects a multi-pass group with one pass per stage, in stage order.
        List<Filter> passes = ((MultiPassFilterGroup) chain.buildPipeline(context)).getFilters();
        assertEquals(stages.length, passes.size());
        assertTrue(passes.get(0) instanceof InputStreamFilter);
        for (int i = 0; i < types.size(); i++) {
            assertEquals(types.get(i), passes.get(i + 1).getClass());
        }
        // The bitmap frame stage becomes a default texture pass.
        assertTrue(passes.get(stages.length - 1) instanceof DefaultTextureFilter);

        // Rendering gives a new bitmap at the source's 40×30 size, not the 8×8 size of the
        // textures.
        Bitmap result = chain.applyFilter(context, source, true);
        assertNotSame(source, result);
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
    }

    @Test
    public void curvesFileGivesIdentityAndBentCurves() throws Exception {
        InputStreamFilter identity = new InputStreamFilter();
        // The identity curve (0,0)-(255,255): pixel v of the one-row curve bitmap holds grey v,
        // checked at every 17th value from 0 to 255.
        identity.readFrom(new ByteArrayInputStream(acv(new int[]{0, 0, 255, 255})));
        for (int v = 0; v < 256; v += 17) {
            assertEquals(Color.rgb(v, v, v), identity.getCurveBitmap().getPixel(v, 0));
        }

        // Composite bent up through (128, 160); red then inverted after it; green and blue missing.
        InputStreamFilter bent = new InputStreamFilter();
        bent.readFrom(new ByteArrayInputStream(acv(new int[]{0, 0, 128, 160, 255, 255}, new int[]{0, 255, 255, 0})));
        Bitmap curve = bent.getCurveBitmap();
        // Green has no curve of its own, so it follows the composite: 128 maps to 160.
        assertEquals(160, Color.green(curve.getPixel(128, 0)));
        // Red applies the composite and then its own inverted curve: 128 → 160 → 255 − 160 = 95.
        assertEquals(255 - 160, Color.red(curve.getPixel(128, 0)));
        assertEquals(255, Color.blue(curve.getPixel(255, 0)));
        // Blue, also composite only, must never fall from one value to the next and must stay on
        // or above the identity line, since the curve is bent upward.
        for (int v = 1; v < 256; v++) {
            assertTrue(Color.blue(curve.getPixel(v, 0)) >= Color.blue(curve.getPixel(v - 1, 0)));
            assertTrue(Color.blue(curve.getPixel(v, 0)) >= v || v == 255);
        }
    }

    @Test
    public void truncatedCurvesFileEndsInTheSource() throws Exception {
        byte[] whole = acv(new int[]{0, 0, 128, 160, 255, 255});
        // Dropping the last three bytes cuts the final point short; the stream filter is expected
        // to return the source itself.
        StreamFilter filter = new StreamFilter("cut.acv", new ByteArrayInputStream(Arrays.copyOf(whole, whole.length - 3)));
        assertSame(source, filter.applyFilter(context, source, true));
    }

    @Test
    public void progressConfigMapsProgressToIntensity() throws Exception {
        JsonConfigFilter filter = new JsonConfigFilter(7, false, null);
        filter.loadConfig(context, "{\"vertex\":\"v\",\"fragment\":\"f\","
                + "\"progressConfig\":{\"startProgress\":20,\"endProgress\":80,\"defaultProgress\":50}}");
        // The default progress 50 maps into the 20..80 range: 20 + 50 × (80 − 20) / 100 = 50, so
        // the intensity is 0.5.
        assertEquals(0.5f, filter.getIntensity(), 1e-6);
        filter.setProgress(100);
        // Progress 100 reaches endProgress: 20 + 60 = 80, so the intensity is 0.8.
        assertEquals(0.8f, filter.getIntensity(), 1e-6);
        filter.setProgress(25);
        // Progress 25 gives 20 + 25 × 60 / 100 = 35, so the intensity is 0.35.
        assertEquals(0.35f, filter.getIntensity(), 1e-6);
        // Without progressConfig the intensity stays full.
        filter = new JsonConfigFilter(8, false, null);
        filter.loadConfig(context, "{\"vertex\":\"v\",\"fragment\":\"f\"}");
        assertEquals(1f, filter.getIntensity(), 1e-6);
        // A bitmap frame filter takes no intensity.
        assertFalse(new BitmapFilter(context).usesIntensity());
    }
}
