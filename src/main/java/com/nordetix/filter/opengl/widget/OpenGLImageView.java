/*
 * A GLSurfaceView that renders only on request: the setters store the bitmap and filter and ask
 * for a frame, and the renderer, on the GL thread, filters the bitmap, uploads it as a texture,
 * draws it over the whole surface and frees the texture again each frame.
 */
package com.nordetix.filter.opengl.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.nordetix.filter.opengl.BaseFilter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Draws its bitmap through its filter, stretched over the surface. The renderer is set when the
 * view is first attached, so callers may still set the EGL config after construction, and no GL
 * thread runs for a view that is never attached.
 */
public class OpenGLImageView extends GLSurfaceView {
	/**
	 * Volatile because the UI thread writes these fields and the GL thread reads them.
	 */
	private volatile Bitmap bitmap;
	private volatile BaseFilter filter;
	private boolean rendererSet;

	public OpenGLImageView(Context context) {
		super(context);
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// requestRender needs the GL thread that setRenderer starts; before attachment, the first
		// frame draws the stored values anyway.
		if (rendererSet) {
			requestRender();
		}
	}

	public void setFilter(BaseFilter filter) {
		this.filter = filter;
		if (rendererSet) {
			requestRender();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		// setRenderer may run only once per view, so a later reattach keeps the first renderer.
		if (!rendererSet) {
			setRenderer(new BitmapRenderer());
			setRenderMode(RENDERMODE_WHEN_DIRTY);
			rendererSet = true;
		}
		super.onAttachedToWindow();
	}

	private class BitmapRenderer implements Renderer {
		private int width;
		private int height;

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			gl.glViewport(0, 0, width, height);
			this.width = width;
			this.height = height;
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			gl.glClearColor(0, 0, 0, 0);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			// Each field is read once, so a frame uses one consistent bitmap and filter even if
			// the UI thread changes them meanwhile.
			Bitmap source = bitmap;
			BaseFilter shownFilter = filter;
			if (source == null) {
				return;
			}
			// Filtering runs here, on the GL thread, for every frame drawn.
			Bitmap shown = shownFilter == null ? source : shownFilter.apply(getContext(), source, false);
			int[] textures = new int[1];
			gl.glGenTextures(1, textures, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, shown, 0);
			// The crop rectangle runs bottom-up, so the bitmap's first row is drawn at the top.
			int[] crop = { 0, shown.getHeight(), shown.getWidth(), -shown.getHeight() };
			((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			((GL11Ext) gl).glDrawTexfOES(0, 0, 0, width, height);
			gl.glDeleteTextures(1, textures, 0);
		}
	}
}
