/*
 * Adapts an ImageProgram to the filter interface, creating the program once by reflection and
 * running it on each pixel array.
 */
package com.nordetix.filter.opengl;

import android.content.Context;

import com.nordetix.filter.opengl.program.ImageProgram;

/** Runs a new instance of the program class it is given over the image. */
public class ProgramFilter extends BaseFilter {
	private final ImageProgram program;

	public ProgramFilter(Class<? extends ImageProgram> programClass) {
		try {
			// The class needs a no-argument constructor; any reflective failure becomes
			// IllegalArgumentException carrying the cause.
			program = programClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot create " + programClass.getName(), e);
		}
	}

	@Override
	protected void filter(Context context, int[] pixels, int width, int height) {
		program.run(pixels, width, height);
	}
}
