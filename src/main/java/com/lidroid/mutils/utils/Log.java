package com.lidroid.mutils.utils;

/**
 * 日志，调试时打开
 */
public class Log {

	private static final String TAG = "MUtils";
	private static boolean debug;

	public static void setDebug(boolean debug) {
		Log.debug = debug;
	}

	public static void e(String msg) {
		if (debug)
			android.util.Log.e(TAG, String.valueOf(msg));
	}
}
