/*
 * Posted by RateButtonListener. It dismisses the dialog, calls StoreLauncher.openGooglePlay with
 * this app's package name, then resets one counter and clears the show flag.
 */
package com.nordetix.photoold.ratedialog;

import android.content.Context;

import com.nordetix.common.util.StoreLauncher;

class RateRunnable implements Runnable {
	final RateButtonListener listener;
	private final Context appContext;
	private final boolean fromStart;

	RateRunnable(RateButtonListener listener, Context context, boolean fromStart) {
		this.listener = listener;
		this.appContext = context;
		this.fromStart = fromStart;
	}

	@Override
	public void run() {
		listener.dialog.dialog.dismiss();
		StoreLauncher.openGooglePlay(
				appContext,
				appContext.getPackageName(), null);
		// When fromStart is true the launch counter is reset, otherwise the share counter; both
		// resets set show_dialog to false.
		if (fromStart) {
			RatePrefs.resetStartTime(appContext.getApplicationContext());
		} else {
			RatePrefs.resetShareStartTime(appContext
					.getApplicationContext());
		}
	}
}
