package com.elsanix.myframe.beans;

import java.util.ArrayList;

/**
 * 发帖内容（按字段名发送，newsContentList 为 JSON）
 */
public class NewEditBean {

    private String circleId;
    private String title;
    private String context;
    private int type;
    private String uploadUrl;
    private int uploadType;
    private String firstFrame;
    private ArrayList<NewsContentListBean> newsContentList;
    private String voteOption;
    private String hodoid;

    private NewEditBean(Builder builder) {
        circleId = builder.circleId;
        title = builder.title;
        context = builder.context;
        type = builder.type;
        uploadUrl = builder.uploadUrl;
        uploadType = builder.uploadType;
        firstFrame = builder.firstFrame;
        newsContentList = builder.newsContentList;
    }

    public ArrayList<NewsContentListBean> getNewsContentList() {
        return newsContentList;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setVoteOption(String voteOption) {
        this.voteOption = voteOption;
    }

    public void setHodoid(String hodoid) {
        this.hodoid = hodoid;
    }

    public static class Builder {

        private String circleId;
        private String title;
        private String context;
        private int type;
        private String uploadUrl;
        private int uploadType;
        private String firstFrame;
        private ArrayList<NewsContentListBean> newsContentList;

        public Builder circleId(String circleId) {
            this.circleId = circleId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder context(String context) {
            this.context = context;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder uploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder uploadType(int uploadType) {
            this.uploadType = uploadType;
            return this;
        }

        public Builder firstFrame(String firstFrame) {
            this.firstFrame = firstFrame;
            return this;
        }

        public Builder newsContentList(ArrayList<NewsContentListBean> newsContentList) {
            this.newsContentList = newsContentList;
            return this;
        }

        public NewEditBean build() {
            return new NewEditBean(this);
        }
    }

    /**
     * 一段内容：1 文字，2 图片，3 视频
     */
    public static class NewsContentListBean {

        private String content;
        private int index;
        private int type;

        public void setContent(String content) {
            this.content = content;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
