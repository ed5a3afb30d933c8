/*
 * On process start, registers with the push service and installs a GCM operation handler, then
 * sets up local storage and the global image loader. Registration failures are only printed, so
 * image loader setup still runs afterwards. The setup creates the cache, data and photo
 * directories before anything uses them. It then configures the ImageLoader singleton with a weak
 * memory cache, an LRU disk cache in the cache directory, three worker threads and default display
 * options.
 */
package com.nordetix.photoold;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.android.gcm.ServerUtilities;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nordetix.photoold.util.GcmOperationHandler;

import java.io.File;
import java.io.IOException;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		
		instance = this;
		// Any exception from registration is caught here, so that initImageLoader below still
		// runs.
		try {

			ServerUtilities.register(this);
			ServerUtilities.setRCGcmOperation(new GcmOperationHandler());
		} catch (Exception e) {
           
			e.printStackTrace();
		}

		// ImageLoader must be initialized before any display call, and this runs once per process.
		initImageLoader();
	}
	private static MyApplication instance;

	private void initImageLoader() {
		
		// The directories are created before the disk cache is opened on cacheDir.
		File cacheDir = new File(Constants.CACHE_DIR);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		File fileDir = new File(Constants.DATA_DIR);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		 // The same variable is reused for the photo directory.
		 fileDir = new File(Constants.PHOTO_DIR);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. EXACTLY scales each decoded
		// image down to its target size.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisc(true).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
		
		// The disk cache size is 50 * 1024 * 1024 * 4 = 209,715,200 bytes (200 MB), and memory
		// cache entries are decoded at no more than 640x640. The disk cache on cacheDir keeps to that
		// size and to 3000 files; if it can't be opened there, the loader's default one takes both.
		DiskCache diskCache = null;
		try {
			diskCache = new LruDiscCache(cacheDir, null, new HashCodeFileNameGenerator(), 50 * 1024 * 1024 * 4, 3000);
		} catch (IOException e) {
			e.printStackTrace();
		}
		ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.memoryCache(new WeakMemoryCache())
				.memoryCacheExtraOptions(640, 640)
				.diskCache(diskCache)
				.diskCacheFileCount(3000)
				.diskCacheSize(50 * 1024 * 1024 * 4).diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.threadPoolSize(3).threadPriority(4).defaultDisplayImageOptions(options).build();

		ImageLoader.getInstance().init(imageLoaderConfiguration);
	}
	
	
}
