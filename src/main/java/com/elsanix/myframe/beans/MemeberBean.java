/*
 * Describes one member entry: profile text fields plus a boolean flag, check, that can be toggled
 * without touching the profile data. Every profile value, age and sex included, is kept as a
 * String and starts null.
 */
package com.elsanix.myframe.beans;

public class MemeberBean {
    private String userSchool;
    private String hxID;
    /**
     * A primitive boolean, so it is never null and starts false; its getter is isCheck, the
     * JavaBean form for booleans, so bean tools see it as property check.
     */
    private boolean check;
    /**
     *
     * check
     * 是否selected
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getHxID() {
        return hxID;
    }

    public void setHxID(String hxID) {
        this.hxID = hxID;
    }

    public String getUserSchool() {
        return userSchool;
    }

    public void setUserSchool(String userSchool) {
        this.userSchool = userSchool;
    }

    /**
     * userNick
     * 用户名称
     */
    private String userNick;

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    /**
     * userIcon
     * url
     */
    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * userSex
     * 用户性别（0-男，1-女）
     */
    private String userSex;

    /**
     * Returns the stored text code unchanged, so callers compare it as a String, not a number.
     */
    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * userEthnic
     * 用户民族
     */
    private String userEthnic;

    public String getUserEthnic() {
        return userEthnic;
    }

    public void setUserEthnic(String userEthnic) {
        this.userEthnic = userEthnic;
    }

    /**
     * usereducation
     * 用户学历
     */
    private String usereducation;

    public String getUsereducation() {
        return usereducation;
    }

    public void setUsereducation(String usereducation) {
        this.usereducation = usereducation;
    }

    /**
     * userAge
     * 用户年龄
     */
    private String userAge;

    /**
     * No numeric parsing or range check happens here; any text, including empty or null, is stored
     * and returned as given.
     */
    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }
}
