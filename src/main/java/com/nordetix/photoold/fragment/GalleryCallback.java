/*
 * GuideFragment casts its activity to this and passes its own page index.
 */
package com.nordetix.photoold.fragment;

/** Asked by a page to pick a photo from the gallery. */
public interface GalleryCallback {
	void onPickFromGallery(int index);
}
