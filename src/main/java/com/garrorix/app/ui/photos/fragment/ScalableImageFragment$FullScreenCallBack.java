/*
 * Implemented by the activity hosting ScalableImageFragment; a tap on the photo asks it to go full
 * screen.
 */
package com.garrorix.app.ui.photos.fragment;

public interface ScalableImageFragment$FullScreenCallBack {

    void enterFullScreen();
}
