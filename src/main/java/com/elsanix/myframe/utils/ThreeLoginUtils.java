package com.elsanix.myframe.utils;

import android.app.Application;

import com.umeng.socialize.UMShareAPI;

/**
 * 第三方登录与分享（友盟）
 */
public class ThreeLoginUtils {

	private static ThreeLoginUtils threeLoginUtils;

	public static ThreeLoginUtils getInstance() {
		if (threeLoginUtils == null)
			threeLoginUtils = new ThreeLoginUtils();
		return threeLoginUtils;
	}

	private UMShareAPI shareAPI;

	public void init(Application application) {
		shareAPI = UMShareAPI.get(application);
	}
}
