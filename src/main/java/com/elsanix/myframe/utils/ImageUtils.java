package com.elsanix.myframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtils {

	/**
	 * 按要求的宽高缩小读取图片
	 */
	public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight)
			inSampleSize *= 2;
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * 按 quality（0-100）压缩为 JPEG，存在缓存目录；读不出图片时用原文件
	 */
	public static String compress(Context context, String filePath, int quality) {
		Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		if (bitmap == null)
			return filePath;
		File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			} finally {
				out.close();
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			return filePath;
		}
	}
}
