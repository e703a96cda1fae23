package com.elsanix.myframe.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不能输入表情符号的输入框
 */
public class ContainsEmojiEditText extends EditText {

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder kept = new StringBuilder();
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) {
						kept.append(c);
					}
				}
				return kept.length() == end - start ? null : kept;
			}
		}});
	}
}
