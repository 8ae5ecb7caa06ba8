/*
 * A support-library Fragment that adds no behavior; its onAttach only calls the superclass.
 */
package com.nordetix.photoold.gallery;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class PlainFragment extends Fragment {
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
}
