package com.elsanix.myframe.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载
 */
public class ImageLoaderUtils {

	public static void initImageLoader(Context context) {
		if (!ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).build());
	}
}
