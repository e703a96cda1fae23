package com.elsanix.myframe.beans.mytripbean;

/**
 * 行程营员
 */
public class LookCampersBean {

	private String hxID;
	private String userID;
	private String name;
	private String school;
	private String grade;
	private String sex;
	private String age;
	private String headImage;
	private String identity;
	private String isCounselor;
	private String latitude;
	private String longitude;
	private String geographic;
	private String circleId;
	private String type;
	private boolean state;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public String getIsCounselor() {
		return isCounselor;
	}

	public void setIsCounselor(String isCounselor) {
		this.isCounselor = isCounselor;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getGeographic() {
		return geographic;
	}

	public void setGeographic(String geographic) {
		this.geographic = geographic;
	}

	public String getCircleId() {
		return circleId;
	}

	/** 参营：1 参营，0 不参营 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}


}
