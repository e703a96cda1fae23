package com.elsanix.myframe.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示：多久以前
 */
public class TimeUtil {

	/**
	 * 距今的时间：刚刚、N分钟前、N小时前、N天前，再早显示日期
	 */
	public static String getSpaceTime(long millisecond) {
		long second = (System.currentTimeMillis() - millisecond) / 1000;
		if (second < 60)
			return "刚刚";
		if (second < 60 * 60)
			return second / 60 + "分钟前";
		if (second < 24 * 60 * 60)
			return second / (60 * 60) + "小时前";
		if (second < 30 * 24 * 60 * 60)
			return second / (24 * 60 * 60) + "天前";
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millisecond));
	}
}
