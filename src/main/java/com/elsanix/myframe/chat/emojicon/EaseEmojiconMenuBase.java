package com.elsanix.myframe.chat.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elsanix.myframe.chat.domain.EaseEmojicon;

/**
 * 表情菜单基类：点击表情、删除交给监听
 */
public class EaseEmojiconMenuBase extends LinearLayout {

	protected EaseEmojiconMenuListener listener;

	public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
		this.listener = listener;
	}

	public interface EaseEmojiconMenuListener {
		void onExpressionClicked(EaseEmojicon emojicon);

		void onDeleteImageClicked();
	}
}
