package com.elsanix.myframe.chat.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.elsanix.myframe.chat.domain.EaseEmojicon;
import com.elsanix.myframe.chat.model.EaseDefaultEmojiconDatas;

/**
 * 表情文字显示为表情图标
 */
public class EaseSmileUtils {

	public static CharSequence getSmiledText(Context context, String text) {
		Spannable spannable = new SpannableString(text);
		int size = (int) (20 * context.getResources().getDisplayMetrics().density);
		for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
			String emojiText = emojicon.getEmojiText();
			for (int i = text.indexOf(emojiText); i >= 0; i = text.indexOf(emojiText, i + emojiText.length())) {
				Drawable drawable = context.getResources().getDrawable(emojicon.getIcon());
				drawable.setBounds(0, 0, size, size);
				spannable.setSpan(new ImageSpan(drawable), i, i + emojiText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
}
