package com.elsanix.myframe.utils;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.mutils.camera.ImgUtils;

import java.io.File;

/**
 * 拍照：照片经 FileProvider 的地址交给相机，拍好后路径交给 ImgUtils 的回调
 */
public class UriUtils {

	public static final int CAMERA = 1711;

	private static File cameraFile;

	public static void openCamera(Activity activity) {
		cameraFile = ImgUtils.newImageFile(activity);
		activity.startActivityForResult(ImgUtils.captureIntent(activity, cameraFile), CAMERA);
	}

	/**
	 * 本类拍的照片交给 imgUtils 的回调，其余结果交给 imgUtils 处理
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, ImgUtils imgUtils) {
		if (imgUtils == null)
			return;
		if (requestCode == CAMERA) {
			if (resultCode == Activity.RESULT_OK && cameraFile != null && imgUtils.getCameraCallBack() != null)
				imgUtils.getCameraCallBack().onCameraCallBack(cameraFile.getAbsolutePath());
		} else {
			imgUtils.onActivityResult(requestCode, resultCode, data);
		}
	}
}
