/*
 * Callback that a host activity implements to receive a file path from BaseFragment.onFileReady.
 */
package com.nordetix.photoold.gallery;

public interface FileListener {
	public void onFileReady(String filePath);
}
