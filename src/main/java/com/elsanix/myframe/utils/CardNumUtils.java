/*
 * Checks document numbers against fixed regular expressions. Each check uses Matcher.matches, so
 * the whole string must fit the pattern, not just a part of it.
 */
package com.elsanix.myframe.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验台湾、 港澳、 护照 签证码
 */
public class CardNumUtils {


	/**
	 * 香港、澳门通行证：字母开头+8位数字
	 * @param idNum
	 * @return
	 */
	public static boolean gangAoNumVerify(String idNum){
		String regEx = "^[A-Za-z][0-9]{8}$";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(idNum);
		boolean rs = m.matches();
		return rs;
	}

	/**
	 * 台湾居民身份证号码：8位数字
	 * @param idNum
	 * @return
	 */
	public static boolean taiWanNumVerify(String idNum){
		String regEx = "[0-9]{8}";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(idNum);
		boolean rs = m.matches();
		return rs;
	}

	/**
	 * 护照：字母与数字
	 * @param idNum
	 * @return
	 */
	public static boolean huZhaoNumVerify(String idNum){
		// Accepts five to seventeen ASCII letters or digits in any mix. For example, "A123456" (7
		// chars) passes and "AB12" (4 chars) fails.
		String regEx = "[A-Za-z0-9]{5,17}";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(idNum);
		boolean rs = m.matches();
		return rs;
	}

	/**
	 * Sample run: "A12345678" is a letter plus 8 digits, "12345678" is 8 digits, and "A123456" is
	 * 7 alphanumerics, so it prints true three times.
	 */
	public static void main(String[] args) {
		String  hz  = "A12345678";
		String  tw  = "12345678";
		String  gat = "A123456";
		gangAoNumVerify(hz);
		taiWanNumVerify(tw);
		huZhaoNumVerify(gat);

		System.out.println(gangAoNumVerify(hz));
		System.out.println(taiWanNumVerify(tw));
		System.out.println(huZhaoNumVerify(gat));
	}
	
}
