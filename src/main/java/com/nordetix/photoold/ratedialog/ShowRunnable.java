/*
 * Posted by RateDialog.show 200 ms after the dialog appears, and starts the star animation.
 */
package com.nordetix.photoold.ratedialog;

class ShowRunnable implements Runnable {
	final RateDialog dialog;

	ShowRunnable(RateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.animateStars();
	}
}
