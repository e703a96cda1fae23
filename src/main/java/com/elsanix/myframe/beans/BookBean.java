package com.elsanix.myframe.beans;

/**
 * 通讯录联系人
 */
public class BookBean {

	private String hxID;
	private String userNick;
	private String userIcon;
	private String initialLetter;

	public String getHxID() {
		return hxID;
	}

	public void setHxID(String hxID) {
		this.hxID = hxID;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getInitialLetter() {
		return initialLetter;
	}

	public void setInitialLetter(String initialLetter) {
		this.initialLetter = initialLetter;
	}


}
