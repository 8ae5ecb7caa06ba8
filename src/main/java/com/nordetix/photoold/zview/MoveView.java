/*
 * Fills its whole area with a translucent colour picked by era and slides it once across its own
 * width, staying hidden except while the slide plays. setYearsIndex picks the colour that onDraw
 * fills with. startMove shows the view and starts the slide, and the end listener hides it again.
 * canMove lets callers avoid starting a second slide over a running one.
 */
package com.nordetix.photoold.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The overlay played as the scene changes: a band in the era's colour sweeps across the photo.
 */
public class MoveView extends View {
    /**
     * ARGB colours, each with alpha 0x66 (about 40% opaque), indexed by era.
     */
    private static final int[] eraColors = { 0x66FFFFFF, 0x664A90D9, 0x66D96B4A, 0x66C9A227, 0x66806040, 0x66505050 };
    private static final int moveTime = 600;
    private int color = eraColors[0];

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until startMove; the animation's end listener puts it back to this state.
        setVisibility(INVISIBLE);
    }

    public void setYearsIndex(int yearsIndex) {
        // An index outside the table gives a transparent fill instead of an out-of-bounds
        // exception.
        color = yearsIndex >= 0 && yearsIndex < eraColors.length ? eraColors[yearsIndex] : Color.TRANSPARENT;
    }

    /**
     * True while no sweep is playing.
     */
    public boolean canMove() {
        Animation animation = getAnimation();
        return animation == null || animation.hasEnded();
    }

    public void startMove() {
        // Moves from one view-width left of its place to one width right, with y unchanged, so the
        // band enters on the left and leaves on the right.
        TranslateAnimation sweep = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        sweep.setDuration(moveTime);
        sweep.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }
        });
        // Made visible before the animation starts, so the first frame is drawn.
        setVisibility(VISIBLE);
        startAnimation(sweep);
    }

    /**
     * How long a sweep lasts, in ms.
     */
    public int getMoveTime() {
        return moveTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color);
    }
}
