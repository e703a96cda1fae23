package com.elsanix.myframe.utils;

import com.google.gson.Gson;

/**
 * JSON 文本解析为 Map、List 与值
 */
public class JsonUtils {

	public static Object jsonParse(String json) {
		return new Gson().fromJson(json, Object.class);
	}
}
