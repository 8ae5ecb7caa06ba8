/*
 * End listener for the second arrow animation. When it ends, it restarts f1 on v1 and starts n1 on
 * v2, closing the loop begun by BaseFragment.startArrowAnimation. Unlike FirstArrowAnimListener,
 * the views arrive here in the same order the fragment holds them.
 */
package com.nordetix.photoold.gallery;

import android.view.View;
import android.view.animation.Animation;

class SecondArrowAnimListener implements Animation.AnimationListener {
    private final View v2;
    private final Animation n1;
    private final View v1;
    private final Animation f1;
    final BaseFragment baseFragment;

    SecondArrowAnimListener(BaseFragment baseFragment, View v1, Animation f1, View v2, Animation n1) {
        this.baseFragment = baseFragment;
        this.v1 = v1;
        this.f1 = f1;
        this.v2 = v2;
        this.n1 = n1;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        v1.startAnimation(f1);
        v2.startAnimation(n1);
    }
}
