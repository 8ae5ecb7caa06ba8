/*
 * Posted by LaterButtonListener; when run, it dismisses the AlertDialog held by the RateDialog.
 */
package com.nordetix.photoold.ratedialog;

class LaterRunnable implements Runnable {
	final LaterButtonListener listener;

	LaterRunnable(LaterButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.dialog.dialog.dismiss();
	}
}
