package com.elsanix.myframe.chat.domain;

/**
 * 聊天用户（环信ID）
 */
public class EaseUser {

	private String username;

	public EaseUser(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
