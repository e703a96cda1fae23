package com.elsanix.myframe.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
}
