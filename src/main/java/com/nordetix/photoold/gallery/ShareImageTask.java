/*
 * Shares an image of a view. The waiting dialog shows on the UI thread, and the view is rendered
 * and saved in the background through BaseFragment.captureViewUri. When that finishes, the dialog
 * hides and, if a URI came back, a saved toast and a system share chooser appear.
 */
package com.nordetix.photoold.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

class ShareImageTask extends AsyncTask<Void, Void, Uri> {
    private final View targetView;
    final BaseFragment baseFragment;

    ShareImageTask(BaseFragment baseFragment, View targetView) {
        this.baseFragment = baseFragment;
        this.targetView = targetView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        baseFragment.showLoading();
    }

    @Override
    protected Uri doInBackground(Void... params) {
        return captureInBackground(params);
    }

    protected Uri captureInBackground(Void... params) {
        return baseFragment.captureViewUri(targetView);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        shareUri(uri);
    }

    protected void shareUri(Uri uri) {
        super.onPostExecute(uri);
        baseFragment.hideLoading();
        // A null URI, for example from a null view, ends with only the dialog hidden.
        if (null != uri) {
            // 调用系统Intent
            baseFragment.showSavedToast();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ACTION_SEND with EXTRA_STREAM passes the saved image to the chosen app; the chooser
            // is titled with the host activity's title.
            baseFragment.startActivity(Intent.createChooser(intent, baseFragment.getActivity().getTitle()));
        }
    }
}
