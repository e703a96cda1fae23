package com.elsanix.myframe.chat.domain;

import java.util.List;

/**
 * 一组表情
 */
public class EaseEmojiconGroupEntity {

	private int icon;
	private List<EaseEmojicon> emojiconList;

	public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
		this.icon = icon;
		this.emojiconList = emojiconList;
	}

	public int getIcon() {
		return icon;
	}

	public List<EaseEmojicon> getEmojiconList() {
		return emojiconList;
	}
}
