/*
 * Binds the fragment's items list to a Gallery widget, with one thumbnail cell per item. Each cell
 * shows the item's thumbnail, sized by its aspect ratio through the fragment. Over it sits an
 * overlay that is hidden for local or downloaded items and otherwise shows a download button, a
 * progress ring or a purchase button. The adapter reads items, yearsIndex, handler,
 * selectedPosition and clickLocked directly from the fragment, so changes to those fields appear
 * on the next notifyDataSetChanged. Download clicks go back to the fragment's downloadPhoto, and
 * purchase clicks open StoreActivity for the current era.
 */
package com.nordetix.photoold.gallery;

import android.content.Intent;
import android.content.res.Resources;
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
import com.nordetix.photoold.activitys.StoreActivity;
import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.util.BitmapLoader2;
import com.nordetix.photoold.zview.NumberCircleProgressBar;
import com.nordetix.photooldc.R;

public class GalleryAdapter extends BaseAdapter{
    /**
     * The adapter keeps no list of its own, so the count and the items always come from
     * fragment.items.
     */
    final GalleryFragment2 fragment;

    public GalleryAdapter(GalleryFragment2 fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids follow positions whenever items is replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// A new cell inflates gallary_item and keeps its child views in a ViewHolder stored as the
		// tag. A recycled cell reuses that tag, so every visibility and listener below is set
		// again for the current position.
		if(convertView ==null){
		    holder = new ViewHolder(fragment);
		    convertView = View.inflate(fragment.context,
		                    R.layout.gallary_item, null);
		    holder.thumb = (ImageView) convertView
		                    .findViewById(R.id.iv_gallary_img);
		    holder.itemLayout = (RelativeLayout) convertView
		                    .findViewById(R.id.rl_item_download_root);
		    holder.downloadButton = (ImageButton) convertView
		                    .findViewById(R.id.iv_item_download_starticon);
		    holder.purchaseButton = (ImageButton) convertView
		                    .findViewById(R.id.iv_item_purchase_starticon);
		    holder.progressBar = (NumberCircleProgressBar) convertView
		                    .findViewById(R.id.npb_download_pb);

		    convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// When the activity is gone, the cell is returned unbound and may still show the item it
		// was recycled from.
		if (!fragment.isActivityGone()) {

		    GalleryItem galleryItem = fragment.items.get(position);
		    
			int itemProgress = galleryItem.getProgress();
			holder.itemLayout.setClickable(true);

			// Local items and finished downloads need no overlay.
			if (!galleryItem.isRemote() || galleryItem.isDownloaded()) {
				holder.itemLayout.setVisibility(View.GONE);
			} else {
				holder.itemLayout.setVisibility(View.VISIBLE);
				// Positions below AppConstants.freeItemCount, or purchased items, get the download
				// button. The rest get a purchase button that opens the store for this era.
				if (position < AppConstants.freeItemCount
						|| galleryItem.isPurchased()) { 
					holder.purchaseButton.setVisibility(View.GONE);

					// While a download runs, the ring replaces the button and shows the item's
					// current progress.
					if (galleryItem.isDownloading()) { 
						holder.downloadButton.setVisibility(View.GONE);
						holder.progressBar.setVisibility(View.VISIBLE);
						holder.progressBar.setProgress(itemProgress);
					} else {
						holder.downloadButton.setVisibility(View.VISIBLE);
						holder.progressBar.setVisibility(View.GONE);

						holder.downloadButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The listener captures the position and reads the item from
								// fragment.items at click time. It passes the download URL for the
								// current era and that position.
								fragment.downloadPhoto(fragment.handler, fragment.getDownloadUrl(fragment.yearsIndex,
										position),fragment.items.get(position));
							}
						});

					}
				} else {
					holder.purchaseButton.setVisibility(View.VISIBLE);
					holder.downloadButton.setVisibility(View.GONE);
					holder.progressBar.setVisibility(View.GONE);

					holder.purchaseButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The store is opened with the current era index under the
							// "tostore_which" extra.
							Intent intent = new Intent(fragment.getActivity(), StoreActivity.class);
							intent.putExtra("tostore_which",
									fragment.yearsIndex);
							fragment.startActivity(intent);
						}
					});

				}
			}
		    
		    // The thumbnail resource is decoded again on every bind, with 500 as the size argument
		    // to BitmapLoader2.
		    Bitmap thumb =BitmapLoader2.decodeResource(fragment.context.getResources(), galleryItem.getThumbnail(), 500);
		    BitmapDrawable drawable=new BitmapDrawable(thumb);
            drawable.setAntiAlias(true);
		    holder.thumb.setImageDrawable(drawable);
		    

		    // Height over width of the decoded thumbnail. The fragment picks the cell width for
		    // that ratio, and the height follows. For example, a 500 by 375 thumbnail gives 0.75,
		    // and a width of 400 then gives a height of 300.
		    float ratio = ((float) thumb.getHeight()) / thumb.getWidth();

		    int galleryW = fragment.getWidthForRatio(ratio);
		    int galleryH = (int) ((float) galleryW * ratio);

		    Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(galleryW, galleryH);
		    convertView.setLayoutParams(layoutParams);
		    
			Resources res = fragment.context.getResources();
			int itemDownloadViewWidth = res
					.getDimensionPixelSize(R.dimen.item_download_view_lengh);
			int itemDownloadViewHeight = itemDownloadViewWidth;
			RelativeLayout.LayoutParams itemRootLayout = new RelativeLayout.LayoutParams(
					itemDownloadViewWidth, itemDownloadViewHeight);
			itemRootLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
			// The bottom margin is a fifth of the cell height plus 5 pixels, which lifts the
			// centered overlay. With the numbers above it is 0.75*400*0.8*0.25+5 = 65.
			itemRootLayout
					.setMargins(0,
							0,
							0,
							(int) (ratio * galleryW * 0.8f * 0.25f
									+ 5));
			holder.itemLayout.setLayoutParams(itemRootLayout);


			// The fragment sets clickLocked and requests a refresh when a button is pressed for an
			// item with no scene level. This rebind then shakes the selected item's overlay and
			// releases the lock 100 ms later.
			if (fragment.selectedPosition==position&&fragment.clickLocked) {
				fragment.shakeView(holder.itemLayout);
				fragment.handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						fragment.clickLocked = false;
					}
				}, 100);
			}

		}
		return convertView;
	}

}
