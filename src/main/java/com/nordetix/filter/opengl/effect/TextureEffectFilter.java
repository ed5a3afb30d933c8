/*
 * Decodes the texture drawable on every call, scales it with filtering to the image's size and
 * mixes it into each channel of the pixels, weighted by the texture's alpha.
 */
package com.nordetix.filter.opengl.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordetix.filter.opengl.BaseFilter;
import com.nordetix.photoold.R;

/**
 * Lays the worn texture over the image, stretched to its size and blended by the texture's
 * alpha.
 */
public class TextureEffectFilter extends BaseFilter {

	public TextureEffectFilter(Context context) {
	}

	@Override
	protected void filter(Context context, int[] pixels, int width, int height) {
		Bitmap texture = BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_texture);
		Bitmap scaled = Bitmap.createScaledBitmap(texture, width, height, true);
		int[] overlay = new int[width * height];
		scaled.getPixels(overlay, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			int t = overlay[i];
			// The unsigned shift gives alpha as 0..255 rather than sign-extending it.
			int a = t >>> 24;
			pixels[i] = (c & 0xff000000) | blend(c >> 16, t >> 16, a) << 16 | blend(c >> 8, t >> 8, a) << 8 | blend(c, t, a);
		}
	}

	private int blend(int image, int texture, int alpha) {
		// Example: image 200, texture 100, alpha 51 gives (200*204 + 100*51) / 255 = 180; alpha 0
		// keeps the image and 255 the texture.
		return ((image & 0xff) * (255 - alpha) + (texture & 0xff) * alpha) / 255;
	}
}
