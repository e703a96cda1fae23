package com.elsanix.myframe.beans;

/**
 * 搜索到的用户（通讯录、邀请列表）
 */
public class SearchUserBean {

	private String hxID;
	private String userID;
	private String userNick;
	private String userIcon;
	private String userSchool;
	private String userEducation;
	private String userSex;
	private String userAge;
	private boolean check;

	public String getHxID() {
		return hxID;
	}

	public void setHxID(String hxID) {
		this.hxID = hxID;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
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

	public String getUserSchool() {
		return userSchool;
	}

	public void setUserSchool(String userSchool) {
		this.userSchool = userSchool;
	}

	public String getUserEducation() {
		return userEducation;
	}

	public void setUserEducation(String userEducation) {
		this.userEducation = userEducation;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserAge() {
		return userAge;
	}

	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public boolean isCheck() {
		return check;
	}

	public boolean getCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}


}
