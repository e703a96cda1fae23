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
		e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		if (debug)
			android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		if (debug)
			android.util.Log.i(tag, String.valueOf(msg));
	}
}
