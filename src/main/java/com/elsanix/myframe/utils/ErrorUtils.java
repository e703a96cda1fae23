package com.elsanix.myframe.utils;

import com.lidroid.mutils.utils.Log;

/**
 * 未捕获异常：记录日志后交给系统处理
 */
public class ErrorUtils {

	private static boolean installed;

	public static void info() {
		if (installed)
			return;
		installed = true;
		final Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				Log.e(thread.getName() + " : " + android.util.Log.getStackTraceString(e));
				if (system != null)
					system.uncaughtException(thread, e);
			}
		});
	}
}
