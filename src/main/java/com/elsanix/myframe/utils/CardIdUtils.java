package com.elsanix.myframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 校验大陆居民身份证号码
 */
public class CardIdUtils {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK_CODES = "10X98765432";

	/**
	 * 18位：6位地区码 + 8位出生日期 + 3位顺序码 + 校验码
	 */
	public static boolean isRealIDCard(String idCard) {
		if (idCard == null || !idCard.matches("[1-9]\\d{16}[0-9Xx]"))
			return false;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date birthday = format.parse(idCard.substring(6, 14));
			if (birthday.after(new Date()))
				return false;
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
	}
}
