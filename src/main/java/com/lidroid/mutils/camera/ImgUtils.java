package com.lidroid.mutils.camera;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照与相册取图：图片路径交给 CameraCallBack；crop 为 true 时先按 cropExtras（aspectX、outputX 等）裁剪
 */
public class ImgUtils {

	public static final int CAMERA = 1701;
	public static final int ALBUM = 1702;
	public static final int CROP = 1703;

	private final Activity activity;
	private final boolean crop;
	private final Intent cropExtras;
	private CameraCallBack cameraCallBack;
	private File cameraFile;
	private File cropFile;

	public ImgUtils(Activity activity) {
		this(activity, false, null);
	}

	public ImgUtils(Activity activity, boolean crop, Intent cropExtras) {
		this.activity = activity;
		this.crop = crop;
		this.cropExtras = cropExtras;
	}

	public void setCameraCallBack(CameraCallBack cameraCallBack) {
		this.cameraCallBack = cameraCallBack;
	}

	public CameraCallBack getCameraCallBack() {
		return cameraCallBack;
	}

	/**
	 * 拍照，照片存到应用的图片目录
	 */
	public void openCamera() {
		cameraFile = newImageFile(activity);
		activity.startActivityForResult(captureIntent(activity, cameraFile), CAMERA);
	}

	/**
	 * 从相册选一张
	 */
	public void openPhotoAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, ALBUM);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == CAMERA && cameraFile != null) {
			done(cameraFile);
		} else if (requestCode == ALBUM && data != null && data.getData() != null) {
			done(copy(data.getData()));
		} else if (requestCode == CROP && cropFile != null) {
			back(cropFile.getAbsolutePath());
		}
	}

	/**
	 * 新的图片文件（应用的图片目录，时间命名）
	 */
	public static File newImageFile(Activity activity) {
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
	}

	/**
	 * 拍照到 file 的意图（经 FileProvider 交出地址）
	 */
	public static Intent captureIntent(Activity activity, File file) {
		Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	private void done(File file) {
		if (file == null)
			return;
		if (!crop) {
			back(file.getAbsolutePath());
			return;
		}
		cropFile = newImageFile(activity);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), "image/*");
		if (cropExtras != null)
			intent.putExtras(cropExtras);
		intent.putExtra("crop", "true");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivityForResult(intent, CROP);
	}

	private void back(String path) {
		if (cameraCallBack != null)
			cameraCallBack.onCameraCallBack(path);
	}

	/**
	 * 相册图片：有文件路径用路径，否则复制到应用的图片目录
	 */
	private File copy(Uri uri) {
		if ("file".equals(uri.getScheme()))
			return new File(uri.getPath());
		Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists())
					return new File(cursor.getString(0));
			} finally {
				cursor.close();
			}
		}
		File file = newImageFile(activity);
		try {
			copy(activity, uri, file);
			return file;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 把 uri 的内容复制到 file
	 */
	public static void copy(Activity activity, Uri uri, File file) throws IOException {
		InputStream in = activity.getContentResolver().openInputStream(uri);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; )
			out.write(buffer, 0, n);
		out.close();
		in.close();
	}
}
