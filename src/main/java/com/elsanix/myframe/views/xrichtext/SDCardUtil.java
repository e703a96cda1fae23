package com.elsanix.myframe.views.xrichtext;

import android.graphics.Bitmap;
import android.os.Environment;

import com.elsanix.myframe.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 存储卡文件
 */
public class SDCardUtil {

	/**
	 * 图片存为 jpg，返回路径
	 */
	public static String saveToSdCard(Bitmap bitmap) throws IOException {
		File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		File file = File.createTempFile("img", ".jpg", dir);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file.getPath();
	}
}
