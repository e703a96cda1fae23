package com.elsanix.myframe.beans.vip;

import com.elsanix.myframe.beans.mycirclebean.TagBean;

/**
 * 发帖/投票（旧版发布页）
 */
public class PostVoteBean {

    private String circleId;
    private String hodoid;
    private String type;
    private String title;
    private String context;
    private TagBean tagBean;
    private String categoryId;
    private String uploadType;
    private String uploadUrl;
    private String firstFrame;
    private String voteOption;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getHodoid() {
        return hodoid;
    }

    public void setHodoid(String hodoid) {
        this.hodoid = hodoid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public TagBean getTagBean() {
        return tagBean;
    }

    public void setTagBean(TagBean tagBean) {
        this.tagBean = tagBean;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public String getVoteOption() {
        return voteOption;
    }

    public void setVoteOption(String voteOption) {
        this.voteOption = voteOption;
    }
}
