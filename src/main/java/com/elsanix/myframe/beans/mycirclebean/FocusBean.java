package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 我的关注：关注的圈子、推荐帖子、推荐圈子
 */
public class FocusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<FollowCircleBean> followCircle;
        private List<RecommendNewsBean> recommendNews;
        private List<RecommendCircleBean> recommendCircle;

        public List<FollowCircleBean> getFollowCircle() {
            return followCircle;
        }

        public void setFollowCircle(List<FollowCircleBean> followCircle) {
            this.followCircle = followCircle;
        }

        public List<RecommendNewsBean> getRecommendNews() {
            return recommendNews;
        }

        public void setRecommendNews(List<RecommendNewsBean> recommendNews) {
            this.recommendNews = recommendNews;
        }

        public List<RecommendCircleBean> getRecommendCircle() {
            return recommendCircle;
        }

        public void setRecommendCircle(List<RecommendCircleBean> recommendCircle) {
            this.recommendCircle = recommendCircle;
        }

        public static class FollowCircleBean {

            private String circleId;
            private String circleName;
            private String circleIcon;

            public String getCircleId() {
                return circleId;
            }

            public void setCircleId(String circleId) {
                this.circleId = circleId;
            }

            public String getCircleName() {
                return circleName;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public String getCircleIcon() {
                return circleIcon;
            }

            public void setCircleIcon(String circleIcon) {
                this.circleIcon = circleIcon;
            }
        }

        public static class RecommendNewsBean {

            private String newsID;
            private String introduceIco;
            private String introduceNick;
            private String newsType;
            private String firstFrame;
            private List<ImgBean> img;
            private String title;
            private String tag;
            private String commentCount;
            private String pageView;
            private String createDate;
            private String remark;

            public String getNewsID() {
                return newsID;
            }

            public void setNewsID(String newsID) {
                this.newsID = newsID;
            }

            public String getIntroduceIco() {
                return introduceIco;
            }

            public void setIntroduceIco(String introduceIco) {
                this.introduceIco = introduceIco;
            }

            public String getIntroduceNick() {
                return introduceNick;
            }

            public void setIntroduceNick(String introduceNick) {
                this.introduceNick = introduceNick;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            public String getFirstFrame() {
                return firstFrame;
            }

            public void setFirstFrame(String firstFrame) {
                this.firstFrame = firstFrame;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public String getPageView() {
                return pageView;
            }

            public void setPageView(String pageView) {
                this.pageView = pageView;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public static class ImgBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        public static class RecommendCircleBean {

            private String circleId;
            private String circleName;
            private String circleSlogan;
            private String circleIcon;
            private String newsCount;
            private String loverCount;
            private String isConcern;

            public String getCircleId() {
                return circleId;
            }

            public void setCircleId(String circleId) {
                this.circleId = circleId;
            }

            public String getCircleName() {
                return circleName;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public String getCircleSlogan() {
                return circleSlogan;
            }

            public void setCircleSlogan(String circleSlogan) {
                this.circleSlogan = circleSlogan;
            }

            public String getCircleIcon() {
                return circleIcon;
            }

            public void setCircleIcon(String circleIcon) {
                this.circleIcon = circleIcon;
            }

            public String getNewsCount() {
                return newsCount;
            }

            public void setNewsCount(String newsCount) {
                this.newsCount = newsCount;
            }

            public String getLoverCount() {
                return loverCount;
            }

            public void setLoverCount(String loverCount) {
                this.loverCount = loverCount;
            }

            public String getIsConcern() {
                return isConcern;
            }

            public void setIsConcern(String isConcern) {
                this.isConcern = isConcern;
            }
        }
    }
}
