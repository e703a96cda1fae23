package com.elsanix.myframe.utils;

import com.elsanix.myframe.MyApplication;

/**
 * 手机号、邮箱格式校验
 */
public class PhoneUtils {

	public static boolean isMobileNO(String mobiles) {
		return MyApplication.isMobileNO(mobiles);
	}

	public static boolean isEmail(String email) {
		return MyApplication.checkEmail(email);
	}
}
