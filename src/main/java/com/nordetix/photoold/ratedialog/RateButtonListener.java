/*
 * Handles the rate button by posting a RateRunnable after the dialog's animDelay. fromStart is
 * passed through unchanged and decides which counter RateRunnable resets afterward.
 */
package com.nordetix.photoold.ratedialog;

import android.content.Context;
import android.view.View;

class RateButtonListener implements View.OnClickListener {
	final RateDialog dialog;
	private final Context context;
	private final boolean fromStart;

	RateButtonListener(RateDialog dialog, Context context, boolean fromStart) {
		this.dialog = dialog;
		this.context = context;
		this.fromStart = fromStart;
	}

	@Override
	public void onClick(View view) {
		dialog.handler.postDelayed(
				new RateRunnable(this, context, fromStart),
				dialog.animDelay);
	}
}
