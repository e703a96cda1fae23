package com.elsanix.myframe.beans;

/**
 * 登录用户
 */
public class UserBean {

    private String userID;
    private String state;
    private String idEncrypt;
    private String hxID;
    private String isbind;
    private String headImage;
    private String nickName;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIdEncrypt() {
        return idEncrypt;
    }

    public void setIdEncrypt(String idEncrypt) {
        this.idEncrypt = idEncrypt;
    }

    /** 请求用的 c：即用户id */
    public String getC() {
        return userID;
    }

    public String getHxID() {
        return hxID;
    }

    public void setHxID(String hxID) {
        this.hxID = hxID;
    }

    /** 第三方账号是否已绑定：1 已绑定 */
    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    /** 头像地址（我的页面取到个人信息后设置） */
    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
