/*
 * Holds one group's display and membership fields, all as Strings that start null and pass through
 * getters and setters unchanged. It implements Serializable, and because every field is a String
 * the whole object serializes without extra handling.
 */
package com.elsanix.myframe.beans;

import java.io.Serializable;

public class MyGroupBean implements Serializable{
    /**
     * groupName
     * 群内名称
     */
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * groupIcon
     * 群内头像
     */
    private String groupIcon;

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    /**
     * groupRemark
     * 群内描述
     */
    private String groupRemark;

    public String getGroupRemark() {
        return groupRemark;
    }

    public void setGroupRemark(String groupRemark) {
        this.groupRemark = groupRemark;
    }

    /**
     * groupNum
     * 群内成员数量
     */
    private String groupNum;

    /**
     * groupNum and hxGroupNum sit in separate fields; nothing in this class keeps them equal or
     * parses either as a number.
     */
    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * hxGroupId
     * 群环信id
     */
    private String hxGroupId;

    public String getHxGroupId() {
        return hxGroupId;
    }

    public void setHxGroupId(String hxGroupId) {
        this.hxGroupId = hxGroupId;
    }

    /**
     * hxGroupNum
     * 群环信成员数量
     */
    private String hxGroupNum;

    public String getHxGroupNum() {
        return hxGroupNum;
    }

    public void setHxGroupNum(String hxGroupNum) {
        this.hxGroupNum = hxGroupNum;
    }

    private String isHost;

    /**
     * Named getIsHost, so bean tools see the property as isHost; the text it holds is not checked
     * here.
     */
    public String getIsHost() {
        return isHost;
    }

    public void setIsHost(String isHost) {
        this.isHost = isHost;
    }
}
