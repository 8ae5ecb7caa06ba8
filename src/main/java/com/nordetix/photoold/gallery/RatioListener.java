/*
 * Host-activity callback that takes an era argument; BaseFragment.initListeners binds it when the
 * activity implements it.
 */
package com.nordetix.photoold.gallery;

public interface RatioListener {
    public void openCamera(int era);
}
