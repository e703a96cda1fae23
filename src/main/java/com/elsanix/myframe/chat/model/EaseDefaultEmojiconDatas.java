package com.elsanix.myframe.chat.model;

import com.elsanix.myframe.R;
import com.elsanix.myframe.chat.domain.EaseEmojicon;

/**
 * 默认表情
 */
public class EaseDefaultEmojiconDatas {

	private static final String[] TEXTS = { "[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]" };
	private static final int[] ICONS = { R.drawable.ee_1, R.drawable.ee_2, R.drawable.ee_3, R.drawable.ee_4,
			R.drawable.ee_5, R.drawable.ee_6, R.drawable.ee_7, R.drawable.ee_8 };

	private static final EaseEmojicon[] DATA = new EaseEmojicon[TEXTS.length];

	static {
		for (int i = 0; i < TEXTS.length; i++)
			DATA[i] = new EaseEmojicon(ICONS[i], TEXTS[i]);
	}

	public static EaseEmojicon[] getData() {
		return DATA;
	}
}
