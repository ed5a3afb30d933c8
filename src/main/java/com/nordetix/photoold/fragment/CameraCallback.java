/*
 * Implemented by the host activity; GuideFragment passes its page index.
 */
package com.nordetix.photoold.fragment;

/** Asked by a page to take a photo with the camera. */
public interface CameraCallback {
	void onTakePhoto(int index);
}
