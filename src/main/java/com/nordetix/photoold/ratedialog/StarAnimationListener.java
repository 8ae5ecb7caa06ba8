package com.nordetix.photoold.ratedialog;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Set on each star's shake; once the shake is over the star rests where it started.
 */
class StarAnimationListener implements Animation.AnimationListener {
	final RateDialog dialog;
	private final ImageView star;

	StarAnimationListener(RateDialog dialog, ImageView star) {
		this.dialog = dialog;
		this.star = star;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		star.clearAnimation();
	}
}
