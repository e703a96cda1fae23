package com.elsanix.myframe.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本地缓存：应用的内部与外部缓存目录
 */
public class DataCleanManager {

	/**
	 * 缓存大小，如 "1.25MB"；不足 1KB 为 "0K"
	 */
	public String getTotalCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir());
		if (context.getExternalCacheDir() != null)
			size += getFolderSize(context.getExternalCacheDir());
		return getFormatSize(size);
	}

	/**
	 * 清空缓存目录
	 */
	public void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		if (context.getExternalCacheDir() != null)
			deleteDir(context.getExternalCacheDir());
	}

	private static void deleteDir(File dir) {
		File[] children = dir.listFiles();
		if (children == null)
			return;
		for (File child : children) {
			if (child.isDirectory())
				deleteDir(child);
			child.delete();
		}
	}

	private static long getFolderSize(File file) {
		File[] children = file.listFiles();
		if (children == null)
			return file.length();
		long size = 0;
		for (File child : children)
			size += child.isDirectory() ? getFolderSize(child) : child.length();
		return size;
	}

	private static String getFormatSize(double size) {
		String[] units = {"KB", "MB", "GB", "TB"};
		double value = size / 1024;
		if (value < 1)
			return "0K";
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
	}
}
