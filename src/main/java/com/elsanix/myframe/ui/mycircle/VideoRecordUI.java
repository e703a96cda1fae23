package com.elsanix.myframe.ui.mycircle;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.elsanix.myframe.ui.BaseUI;
import com.lidroid.mutils.camera.ImgUtils;

import java.io.File;
import java.io.IOException;

/**
 * 录视频：用相机录一段，存为 mp4，结果 extra path 为文件路径
 */
public class VideoRecordUI extends BaseUI {

	private static final int REQUEST_CAPTURE = 1;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
	}

	@Override
	protected void prepareData() {
		startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAPTURE);
	}

	@Override
	public void onLoadOver() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			try {
				File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
				dir.mkdirs();
				File file = File.createTempFile("video", ".mp4", dir);
				ImgUtils.copy(this, data.getData(), file);
				setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
			} catch (IOException e) {
				makeText("视频保存失败");
			}
		}
		finish();
	}
}
