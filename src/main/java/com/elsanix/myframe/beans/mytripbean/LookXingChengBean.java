package com.elsanix.myframe.beans.mytripbean;

/**
 * 行程单的一项：日期、时间（秒）、主题、资源与备注，及当天的核对状态
 */
public class LookXingChengBean {

    private String xcDate;
    private String xcState;  // 0 未核对，1 核对中，2 已核对
    private String startTime;
    private String endTime;
    private String theme;
    private String resourceName;
    private String comment;

    public String getXcDate() {
        return xcDate;
    }

    public void setXcDate(String xcDate) {
        this.xcDate = xcDate;
    }

    public String getXcState() {
        return xcState;
    }

    public void setXcState(String xcState) {
        this.xcState = xcState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
