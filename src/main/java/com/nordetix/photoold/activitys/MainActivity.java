/*
 * Builds a standalone preview screen that does not extend BaseActivity. A JigsawLayout is sized to
 * a square the width of the screen. The launcher icon is rendered two ways. An OpenGLImageView
 * draws it through a five-filter group. The "1940" filter from AppSettings' provider also applies
 * to it in software, and that result is placed in a PhotoFrame. Both views are added to the square
 * layout.
 */
package com.nordetix.photoold.activitys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.filter.opengl.BaseFilter;
import com.nordetix.filter.opengl.FilterGroup;
import com.nordetix.filter.opengl.ImageFilter;
import com.nordetix.filter.opengl.ProgramFilter;
import com.nordetix.filter.opengl.effect.IntensityEffectFilter;
import com.nordetix.filter.opengl.effect.TextureEffectFilter;
import com.nordetix.filter.opengl.program.ImageProgram;
import com.nordetix.filter.opengl.widget.OpenGLImageView;
import com.nordetix.photoold.R;
import com.nordetix.photoold.config.AppSettings;
import com.nordetix.photoold.config.FilterSpec;
import com.nordetix.photoold.util.DisplayUtils;
import com.nordetix.photoold.zview.JigsawLayout;
import com.nordetix.photoold.zview.PhotoFrame;

public class MainActivity extends Activity {
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		int size = DisplayUtils.getScreenWidth(this);
		JigsawLayout jigsawLayout = findViewById(R.id.jigsaw_layout);
		// The layout becomes a square, screen width by screen width.
		RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(size, size);
		jigsawLayout.setLayoutParams(rlLayoutParams);
		PhotoFrame photoFrame = new PhotoFrame(context);
		OpenGLImageView glImageView = new OpenGLImageView(context);
		// The GL config asks for 8-bit RGBA, a 16-bit depth buffer and no stencil. With
		// TRANSLUCENT format and setZOrderOnTop, the GL surface is drawn above the window with
		// per-pixel alpha.
		glImageView.setEGLConfigChooser(8,8, 8, 8,16,0);
		glImageView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		glImageView.setZOrderOnTop(true);
		// The view is a fixed 500x666 pixels, close to 3:4.
		glImageView.setLayoutParams(new RelativeLayout.LayoutParams(500, 666));
		glImageView.setBitmap(src);
		// Any failure while building filters is only logged, and the photo frame and GL view are
		// then never added.
		try {

			// The slots are filled out of creation order: 0 intensity, 1 image, 2 texture, 3
			// program, 4 second program. FilterGroup receives them in slot order.
			BaseFilter[] filters = new BaseFilter[5];

			TextureEffectFilter textureFilter = new TextureEffectFilter(context);
			IntensityEffectFilter intensityFilter = new IntensityEffectFilter(context);
			intensityFilter.setIntensity(1.0f);
			filters[0] = intensityFilter;
			ImageFilter imageFilter = new ImageFilter(context);
			ProgramFilter programFilter = new ProgramFilter(ImageProgram.class);
			ProgramFilter secondProgramFilter = new ProgramFilter(ImageProgram.class);
			filters[4] = secondProgramFilter;
			filters[1] = imageFilter;
			filters[2] = textureFilter;
			filters[3] = programFilter;

			FilterGroup filterGroup = new FilterGroup(filters);

			BaseFilter yearsFilter = AppSettings.getFilterProvider().createFilter(context, new FilterSpec("1940", 0),false,false);
			glImageView.setFilter(filterGroup);
			Bitmap filteredBitmap = yearsFilter.apply(context, src,true);

			ImageView filteredView = new ImageView(context);
			filteredView.setImageBitmap(filteredBitmap);
			filteredView.setLayoutParams(new ViewGroup.LayoutParams(500, 666));
			photoFrame.addPhoto(filteredView,0,50,0);
			// photoFrame is added before the GL view. The GL surface sits above it anyway, because
			// of setZOrderOnTop.
			jigsawLayout.addView(photoFrame);
			jigsawLayout.addView(glImageView);
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}
}
