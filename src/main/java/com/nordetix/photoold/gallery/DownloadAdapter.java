/*
 * Feeds gallery rows from host.imageList. A row's view and its DownloadViewHolder are created
 * once, and later calls reuse them through the view tag. Each bind shows the progress bar only
 * while the item is downloading, decodes the thumbnail again through BitmapLoader2 with a limit of
 * 500, and sizes the row 190 dp wide with a height four thirds of that.
 */
package com.nordetix.photoold.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.util.BitmapLoader2;
import com.nordetix.photoold.util.ScreenUtil;
import com.nordetix.photoold.zview.NumberCircleProgressBar;
import com.nordetix.photooldc.R;

public class DownloadAdapter extends BaseAdapter {

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DownloadViewHolder viewHolder;
		// Android passes null only when there is no recycled row, so inflation and the
		// findViewById lookups happen once per row view.
		if (view == null) {
			viewHolder = new DownloadViewHolder(host);
			view = View.inflate(host.context, R.layout.gallary_item, null);
			viewHolder.imageView = (ImageView) view
					.findViewById(R.id.iv_gallary_img);
			viewHolder.progressBar = (NumberCircleProgressBar) view
					.findViewById(R.id.npb_download_pb);
			view.setTag(viewHolder);
		} else {
			viewHolder = (DownloadViewHolder) view.getTag();
		}

		GalleryItem item = host.imageList.get(position);
		viewHolder.progressBar.setVisibility(item.isDownloading() ? View.VISIBLE : View.GONE);
		viewHolder.progressBar.setProgress(item.getProgress());
		Bitmap bm = BitmapLoader2.decodeResource(host.getResources(),
				item.getThumbnail(), 500);
		BitmapDrawable drawable = new BitmapDrawable(bm);
		drawable.setAntiAlias(true);
		viewHolder.imageView.setImageDrawable(drawable);
		int width = ScreenUtil.dp2px(host.getActivity(), 190.0f);
		// The height is width × 4/3, truncated. For example, if dp2px returns 570 px, the row is
		// 570 × 760.
		Gallery.LayoutParams vLayoutParams = new Gallery.LayoutParams(width, (int) (width * 1.3333333333333333));
		view.setLayoutParams(vLayoutParams);
		return view;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return host.imageList.get(position);
	}

	@Override
	public int getCount() {
		return host.imageList.size();
	}

	/**
	 * No constructor or setter in this class assigns host, and every override reads host.imageList
	 * through it. It must be set before the adapter is attached, or the calls throw.
	 */
	GalleryFragment host;
}
