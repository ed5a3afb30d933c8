/*
 * BasePageFragment calls this with the chosen photo's path when the photo is tapped.
 */
package com.nordetix.photoold.fragment;

/** Told by a page that the user chose the photo at imagePath, to crop it again. */
public interface ImageSelectCallback {
	void onImageSelected(String imagePath);
}
