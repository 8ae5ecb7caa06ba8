/*
 * Builds a rating AlertDialog from a custom layout with two buttons and five star images, and
 * animates the stars each time it is shown. The constructor must create the dialog before
 * bindButtons runs, because bindButtons looks up views in the inflated layout. All timed work goes
 * through the shared handler: show posts a ShowRunnable after 200 ms, and both button listeners
 * post their actions after animDelay.
 */
package com.nordetix.photoold.ratedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.photooldc.R;

public class RateDialog {

	AlertDialog dialog = null;
	private View dialogView = null;
	private ImageView star1;
	private ImageView star2;
	private ImageView star3;
	private ImageView star4;
	private ImageView star5;
	private Context context;
	/**
	 * Zero before Lollipop and 200 ms from Lollipop on, so the button actions wait that long
	 * before dismissing the dialog.
	 */
	long animDelay = 0;
	/**
	 * Created without a Looper argument, so it binds to the thread that constructs the dialog, and
	 * every posted runnable runs there.
	 */
	Handler handler = new Handler();

	public RateDialog(Context context, boolean fromStart) {
		dialog = createDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			animDelay = 200;
		}
		bindButtons(context, fromStart);
	}

	/**
	 * Inflates the layout and builds the dialog only when no dialog exists yet; later calls reuse
	 * both and only set the view again. The title string has "XXX" replaced by the app name.
	 */
	public AlertDialog createDialog(Context context) {
		this.context = context;
		if (dialog == null) {
			dialogView = LayoutInflater.from(context).inflate(R.layout.comment_dialog, null);
			TextView titleTextView = (TextView) dialogView.findViewById(R.id.tv_ratedialog_title);
			String content = context.getString(R.string.lib_comment_dialog_title).replace("XXX",
					context.getString(R.string.app_name));
			titleTextView.setText(content);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setView(dialogView);
			dialog = builder.create();
		}
		// The zero spacing arguments place the custom view flush against the dialog's edges.
		dialog.setView(dialogView, 0, 0, 0, 0);
		return dialog;
	}

	private void bindButtons(Context context, boolean fromStart) {
		Button rateButton = (Button) dialogView.findViewById(R.id.btn_comment_rate);
		Button laterButton = (Button) dialogView.findViewById(R.id.btn_comment_later);
		star1 = (ImageView) dialogView.findViewById(R.id.comment_dialog_start1);
		star2 = (ImageView) dialogView.findViewById(R.id.comment_dialog_start2);
		star3 = (ImageView) dialogView.findViewById(R.id.comment_dialog_start3);
		star4 = (ImageView) dialogView.findViewById(R.id.comment_dialog_start4);
		star5 = (ImageView) dialogView.findViewById(R.id.comment_dialog_start5);
		rateButton.setOnClickListener(new RateButtonListener(this, context, fromStart));
		laterButton.setOnClickListener(new LaterButtonListener(this));
	}

	/**
	 * Dismisses the dialog first if it is already showing, so a repeat call shows it afresh. The
	 * stars start animating 200 ms after show.
	 */
	public void show() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog.show();
		handler.postDelayed(new ShowRunnable(this), 200);
	}

	/**
	 * Staggers the stars with start offsets of 100, 275, 375, 475 and 575 ms. At 800 ms each, the
	 * fifth star ends 1375 ms after the animations start, about 1575 ms after show.
	 */
	public void animateStars() {
		animateStar(star1, 100);
		animateStar(star2, 275);
		animateStar(star3, 375);
		animateStar(star4, 475);
		animateStar(star5, 575);
	}

	private void animateStar(ImageView star, int offset) {
		star.setDrawingCacheEnabled(false);
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.lib_start_anim);
		// One cycle makes each star's movement trace a single sine wave, ending where it began
		// within the 800 ms duration.
		shake.setInterpolator(new CycleInterpolator(1));
		shake.setStartOffset(offset);
		shake.setDuration(800);
		shake.setAnimationListener(new StarAnimationListener(this, star));
		star.startAnimation(shake);
	}

}
