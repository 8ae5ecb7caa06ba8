/*
 * Binds rows of host.frames for a GalleryFragment3 gallery. A remote item that is not yet
 * downloaded gets an overlay: a purchase button past the free range when the item is not
 * purchased, and otherwise a progress bar while downloading or a download button. Each row is
 * sized from its thumbnail's aspect ratio. The selected row shakes while host.noSceneFlag is set,
 * and ResetAnimationRunnable clears that flag 100 ms later.
 */
package com.nordetix.photoold.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.util.BitmapLoader2;
import com.nordetix.photoold.zview.NumberCircleProgressBar;
import com.nordetix.photooldc.R;

public class GalleryItemAdapter extends BaseAdapter {

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		GalleryViewHolder holder;
		if (view == null) {
			holder = new GalleryViewHolder(host);
			view = View.inflate(host.context, R.layout.gallary_item, null);
			holder.imageView = (ImageView) view
					.findViewById(R.id.iv_gallary_img);
			holder.rootLayout = (RelativeLayout) view
					.findViewById(R.id.rl_item_download_root);
			holder.downloadButton = (ImageButton) view
					.findViewById(R.id.iv_item_download_starticon);
			holder.purchaseButton = (ImageButton) view
					.findViewById(R.id.iv_item_purchase_starticon);
			holder.progressBar = (NumberCircleProgressBar) view
					.findViewById(R.id.npb_download_pb);
			view.setTag(holder);
		} else {
			holder = (GalleryViewHolder) view.getTag();
		}
		// Once the activity is gone, the row is returned without binding data, so a recycled view
		// keeps its old content.
		if (host.isActivityGone()) {
			return view;
		}
		GalleryItem item = host.frames
				.get(i);
		int percent = item.getProgress();
		holder.rootLayout.setClickable(true);
		if (item.isRemote() && !item.isDownloaded()) {
			holder.rootLayout.setVisibility(View.VISIBLE);
			// items past the free range need a purchase first
			if (i >= AppConstants.freeItemCount && !item.isPurchased()) {
				holder.purchaseButton.setVisibility(View.VISIBLE);
				holder.downloadButton.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.GONE);
				holder.purchaseButton.setOnClickListener(new OpenStoreListener(
						this));
			} else {
				holder.purchaseButton.setVisibility(View.GONE);
				if (item.isDownloading()) {
					holder.downloadButton.setVisibility(View.GONE);
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.progressBar
							.setProgress(percent);
				} else {
					holder.downloadButton.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
					// The listener is created on every bind with the current index, so a recycled
					// view never downloads the item it showed before.
					holder.downloadButton
							.setOnClickListener(new DownloadClickListener(this,i));
				}
			}
		} else {
			// Local or already downloaded items hide the whole overlay, including its buttons.
			holder.rootLayout.setVisibility(View.GONE);
		}
		Bitmap bm = BitmapLoader2.decodeResource(
				host.context.getResources(),
				item.getThumbnail(), 500);
		BitmapDrawable drawable = new BitmapDrawable(bm);
		drawable.setAntiAlias(true);
		holder.imageView.setImageDrawable(drawable);
		// This ratio is height over width. A 300 × 400 thumbnail gives 1.333, and the row height
		// becomes width × ratio.
		float ratio = bm.getHeight() / (float) bm.getWidth();
		int width = host.getWidthForRatio(ratio);
		Gallery.LayoutParams vLayoutParams = new Gallery.LayoutParams(
				width, (int) (width * ratio));
		view.setLayoutParams(vLayoutParams);
		int parentWidth = host.context
				.getResources()
				.getDimensionPixelSize(R.dimen.item_download_view_lengh);
		RelativeLayout.LayoutParams bLayoutParams = new RelativeLayout.LayoutParams(
				parentWidth, parentWidth);

		bLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The bottom margin is 0.2 × the row height plus 5. For a ratio of 1.333 and a width of
		// 300, that is 400 × 0.8 × 0.25 + 5 = 85 px.
		bLayoutParams.setMargins(0, 0, 0,

		(int) (ratio * width * 0.8f * 0.25f + 5.0f));
		holder.rootLayout.setLayoutParams(bLayoutParams);
		// The shake happens only for the selected index while noSceneFlag is true. Binds made in
		// the next 100 ms can shake again, until the posted runnable clears the flag.
		if (host.selectedIndex == i
				&& host.noSceneFlag) {
			host.shakeView(holder.rootLayout);
			host.handler.postDelayed(
					new ResetAnimationRunnable(this),
					100L);
		}
		return view;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return host.frames.get(position);
	}

	@Override
	public int getCount() {
		return host.frames.size();
	}

	/**
	 * The host supplies the item list, the context, the width rule, the handler and the selection
	 * state used by getView.
	 */
	final GalleryFragment3 host;

	public GalleryItemAdapter(GalleryFragment3 fragment) {
		host = fragment;
	}

}
