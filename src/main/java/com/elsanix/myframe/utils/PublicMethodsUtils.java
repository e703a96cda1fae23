package com.elsanix.myframe.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用方法：权限
 */
public class PublicMethodsUtils {

	private static final String[] PERMISSIONS = { "android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO" };

	/**
	 * 申请还没有的存储、相机、录音权限
	 */
	public void setRequestPermissions(Activity activity) {
		List<String> missing = new ArrayList<String>();
		for (String permission : PERMISSIONS) {
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				missing.add(permission);
		}
		if (!missing.isEmpty())
			activity.requestPermissions(missing.toArray(new String[missing.size()]), 1);
	}

	/**
	 * 缺少权限：提示去设置里打开
	 */
	public void showMissingPermissionDialog(final Activity activity, String permission) {
		new AlertDialog.Builder(activity).setTitle("提示")
				.setMessage("当前应用缺少" + permission + "，请点击\"设置\"-\"权限\"打开所需权限。")
				.setNegativeButton("取消", null)
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.parse("package:" + activity.getPackageName()));
						activity.startActivity(intent);
					}
				}).show();
	}
}
