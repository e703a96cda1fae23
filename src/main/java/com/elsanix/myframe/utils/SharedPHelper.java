package com.elsanix.myframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置（SharedPreferences）
 */
public class SharedPHelper {

	private final SharedPreferences preferences;

	private SharedPHelper(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static SharedPHelper getInstance(Context context) {
		return new SharedPHelper(context);
	}

	public void put(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public boolean get(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}
}
