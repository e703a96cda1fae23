package com.elsanix.myframe.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理
 */
public class StringUtils {

	/**
	 * 按 img 标签切开图文：文字段和 img 标签交替
	 */
	public static List<String> cutStringByImgTag(String targetStr) {
		List<String> list = new ArrayList<String>();
		Matcher matcher = Pattern.compile("<img.*?src=\"(.*?)\".*?>").matcher(targetStr);
		int last = 0;
		while (matcher.find()) {
			if (matcher.start() > last)
				list.add(targetStr.substring(last, matcher.start()));
			list.add(targetStr.substring(matcher.start(), matcher.end()));
			last = matcher.end();
		}
		if (last < targetStr.length())
			list.add(targetStr.substring(last));
		return list;
	}
}
