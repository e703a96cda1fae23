package com.lidroid.mutils.camera;

/**
 * 拍照、相册取图的结果：图片文件路径
 */
public interface CameraCallBack {

	void onCameraCallBack(String path);
}
