/*
 * End listener for the first arrow animation. When that animation ends, it starts f2 on the view
 * stored as v1 and n2 on the view stored as v2. BaseFragment.startArrowAnimation passes its second
 * view as v1, so the loop moves across to the other view.
 */
package com.nordetix.photoold.gallery;

import android.view.View;
import android.view.animation.Animation;

class FirstArrowAnimListener implements Animation.AnimationListener {
    private final View v2;
    private final Animation f2;
    private final View v1;
    private final Animation n2;
    final BaseFragment baseFragment;

    FirstArrowAnimListener(BaseFragment baseFragment, View v1, Animation f2, View v2, Animation n2) {
        this.baseFragment = baseFragment;
        this.v1 = v1;
        this.f2 = f2;
        this.v2 = v2;
        this.n2 = n2;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        v1.startAnimation(f2);
        v2.startAnimation(n2);
    }
}
