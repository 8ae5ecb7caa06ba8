/*
 * Handles the later button by posting a LaterRunnable to the dialog's handler, delayed by
 * animDelay milliseconds, which then dismisses the dialog.
 */
package com.nordetix.photoold.ratedialog;

import android.view.View;

class LaterButtonListener implements View.OnClickListener {
	final RateDialog dialog;

	LaterButtonListener(RateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.handler.postDelayed(
				new LaterRunnable(this),
				dialog.animDelay);
	}

}
