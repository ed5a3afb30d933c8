/*
 * For each pixel, computes a sepia colour with fixed channel weights, clamps each channel to 255,
 * then blends original and sepia by intensity, keeping alpha.
 */
package com.nordetix.filter.opengl.effect;

import android.content.Context;

import com.nordetix.filter.opengl.BaseFilter;

/**
 * Tones the image sepia: intensity 0 leaves it as it is, 1 gives the full tone, values between mix
 * the two.
 */
public class IntensityEffectFilter extends BaseFilter {
	/**
	 * Starts at 1, so without setIntensity the full sepia tone is applied.
	 */
	private float intensity = 1.0f;

	public IntensityEffectFilter(Context context) {
	}

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}

	@Override
	protected void filter(Context context, int[] pixels, int width, int height) {
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			int r = (c >> 16) & 0xff;
			int g = (c >> 8) & 0xff;
			int b = c & 0xff;
			int sr = Math.min(255, (int) (0.393f * r + 0.769f * g + 0.189f * b));
			int sg = Math.min(255, (int) (0.349f * r + 0.686f * g + 0.168f * b));
			int sb = Math.min(255, (int) (0.272f * r + 0.534f * g + 0.131f * b));
			// Example at intensity 0.5: rgb 100,150,200 gives sepia 192,171,133 and blended
			// 146,161,167.
			pixels[i] = (c & 0xff000000) | mix(r, sr) << 16 | mix(g, sg) << 8 | mix(b, sb);
		}
	}

	private int mix(int from, int to) {
		return Math.round(from + (to - from) * intensity);
	}
}
