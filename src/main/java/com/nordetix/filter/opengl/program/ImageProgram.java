package com.nordetix.filter.opengl.program;

/**
 * The plain image pass: it leaves the pixels as they are. Other programs extend it and change
 * them.
 */
public class ImageProgram {

	/** Runs over the ARGB pixels of a width x height image, in place. */
	public void run(int[] pixels, int width, int height) {
	}
}
