package com.elsanix.myframe.chat.utils;

import android.text.TextUtils;

import com.elsanix.myframe.beans.BookBean;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 联系人的首字母（汉字取拼音首字母，其余为 #）
 */
public class EaseCommonUtils {

	public static void setUserInitialLetter(BookBean user) {
		String name = !TextUtils.isEmpty(user.getUserNick()) ? user.getUserNick() : user.getHxID();
		String letter = "#";
		if (!TextUtils.isEmpty(name)) {
			char first = name.trim().isEmpty() ? '#' : name.trim().charAt(0);
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
			if (pinyin != null && pinyin.length > 0)
				first = pinyin[0].charAt(0);
			first = Character.toUpperCase(first);
			if (first >= 'A' && first <= 'Z')
				letter = String.valueOf(first);
		}
		user.setInitialLetter(letter);
	}
}
