/*
 * Draws a ring progress indicator from the progress value alone: a faint full ring, a blue arc
 * clockwise from the top in proportion to progress, and the percent text centred. setProgress
 * stores the value and redraws.
 */
package com.nordetix.photoold.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled clockwise to the progress, with the percent written in it.
 */
public class NumberCircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public NumberCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sized from the smaller side so the ring stays circular; the stroke is a tenth of it.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        // Insetting by half the stroke keeps it inside the view: size 100 gives stroke 10 and an
        // oval from 5 to 95.
        bounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66000000);
        canvas.drawOval(bounds, paint);
        paint.setColor(0xFF2E9BF0);
        // -90 degrees is twelve o'clock; progress 25 sweeps 360 × 25 / 100 = 90 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 3.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline down by half of ascent plus descent centres the glyphs vertically on
        // the middle.
        canvas.drawText(progress + "%", size / 2, size / 2 - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
