package com.elsanix.myframe.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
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

	/**
	 * 显示服务器上的图片（相对地址加上图片服务器地址）
	 */
	public static void loadImageServie(String url, ImageView imageView) {
		loadImageServie(url, imageView, MyConfig.options);
	}

	public static void loadImageServie(String url, ImageView imageView, DisplayImageOptions options) {
		if (!TextUtils.isEmpty(url) && !url.startsWith("http"))
			url = MyApplication.getInstance().getString(R.string.service_host_image) + url;
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
