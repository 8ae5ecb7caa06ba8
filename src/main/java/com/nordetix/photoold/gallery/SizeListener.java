/*
 * Host-activity callback that takes an era argument; BaseFragment.initListeners binds it when the
 * activity implements it.
 */
package com.nordetix.photoold.gallery;

public interface SizeListener {
    public void openGallery(int era);
}
