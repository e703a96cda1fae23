package com.elsanix.myframe.chat.domain;

/**
 * 表情：图标与对应的文字
 */
public class EaseEmojicon {

	public enum Type {
		/** 小表情，随文字发送 */
		NORMAL,
		/** 大表情 */
		BIG_EXPRESSION
	}

	private int icon;
	private String emojiText;
	private Type type = Type.NORMAL;

	public EaseEmojicon(int icon, String emojiText) {
		this.icon = icon;
		this.emojiText = emojiText;
	}

	public int getIcon() {
		return icon;
	}

	public String getEmojiText() {
		return emojiText;
	}

	public Type getType() {
		return type;
	}
}
