package com.elsanix.myframe.beans.mycirclebean;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情
 */
public class ContentDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String circle;
        private String circleId;
        private String userName;
        private String info;
        private String createDate;
        private String isZan;
        private String zancount;
        private String isCollect;
        private String newsType;
        private List<ImgBean> img;
        private List<NewsContentListBean> newsContentList;
        private String firstFrame;
        private String videoUrl;
        private String isVote;
        private ArrayList<VoteOptionBean> voteOption;

        public String getTitle() {
            return title;
        }

        public String getCircle() {
            return circle;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getUserName() {
            return userName;
        }

        public String getInfo() {
            return info;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsZan() {
            return isZan;
        }

        public void setIsZan(String isZan) {
            this.isZan = isZan;
        }

        public String getZancount() {
            return zancount;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getNewsType() {
            return newsType;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public List<NewsContentListBean> getNewsContentList() {
            return newsContentList;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getIsVote() {
            return isVote;
        }

        public ArrayList<VoteOptionBean> getVoteOption() {
            return voteOption;
        }

        public static class ImgBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class NewsContentListBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class VoteOptionBean {

            private String voteId;
            private String voteName;
            private String voteCount;

            public String getVoteId() {
                return voteId;
            }

            public String getVoteName() {
                return voteName;
            }

            public String getVoteCount() {
                return voteCount;
            }

            public void setVoteCount(String voteCount) {
                this.voteCount = voteCount;
            }
        }
    }
}
