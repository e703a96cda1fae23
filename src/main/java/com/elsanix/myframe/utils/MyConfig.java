package com.elsanix.myframe.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片显示配置
 */
public class MyConfig {

	/** 普通图片 */
	public static final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	/** 圆角图片 */
	public static final DisplayImageOptions optionsRound = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(20)).build();

	/** 轮播图：缓存并按控件大小缩放 */
	public static final DisplayImageOptions optionsAll = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();

	/** 不缓存 */
	public static final DisplayImageOptions options_none = new DisplayImageOptions.Builder()
			.cacheInMemory(false).cacheOnDisk(false).build();

	/** 按控件大小缩放 */
	public static final DisplayImageOptions optionsScaleType = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
}
