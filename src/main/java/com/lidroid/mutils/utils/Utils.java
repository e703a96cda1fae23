package com.lidroid.mutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lidroid.mutils.MUtils;

/**
 * 常用工具
 */
public class Utils {

	private static Utils utils;

	public static Utils getUtils() {
		if (utils == null)
			utils = new Utils();
		return utils;
	}

	private int capbWidth;

	/**
	 * 标题栏按钮宽度（尺寸资源id）
	 */
	public void setCapbWidth(int capbWidth) {
		this.capbWidth = capbWidth;
	}

	/**
	 * 尺寸资源的像素值
	 */
	public int getDimen(int dimenId) {
		return getDimen(MUtils.getMUtils().getContext(), dimenId);
	}

	public int getDimen(Context context, int dimenId) {
		return context.getResources().getDimensionPixelSize(dimenId);
	}

	public int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
