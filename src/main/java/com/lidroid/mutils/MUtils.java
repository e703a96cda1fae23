package com.lidroid.mutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.mutils.utils.Log;

/**
 * 工具入口：本地存储、主线程Handler、应用路径与签名
 */
public class MUtils {

	private static MUtils mUtils;

	public static MUtils getMUtils() {
		if (mUtils == null)
			mUtils = new MUtils();
		return mUtils;
	}

	private Context context;

	/**
	 * 应用的文件目录；应用启动时最先调用，同时记下应用的Context
	 */
	public String getPath(Context context) {
		this.context = context.getApplicationContext();
		return this.context.getFilesDir().getAbsolutePath();
	}

	public Context getContext() {
		return context;
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences("mutils", Context.MODE_PRIVATE);
	}

	public String getShared(String key) {
		return getShared(key, "");
	}

	public String getShared(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public void setShared(String key, String value) {
		getPreferences().edit().putString(key, value).apply();
	}

	public Handler getHandler() {
		return new Handler(Looper.getMainLooper());
	}

	/**
	 * 应用签名证书（十六进制），未签名时为空
	 */
	@SuppressWarnings("deprecation")
	public String getSignature() {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (info.signatures != null && info.signatures.length > 0) {
				return info.signatures[0].toCharsString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(e.toString());
		}
		return "";
	}

	public void machineInformation() {
		Log.e("machine: " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " SDK " + Build.VERSION.SDK_INT);
	}
}
