package com.elsanix.myframe.beans.homebean;

import java.util.List;

/**
 * 首页推荐：帖子与产品
 */
public class HomeRecommendBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private RecommendInfoBean recommendInfo;

        public RecommendInfoBean getRecommendInfo() {
            return recommendInfo;
        }

        public void setRecommendInfo(RecommendInfoBean recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        public static class RecommendInfoBean {

            private String pageTotal;
            private List<RecommendLIstBean> recommendLIst;

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public List<RecommendLIstBean> getRecommendLIst() {
                return recommendLIst;
            }

            public void setRecommendLIst(List<RecommendLIstBean> recommendLIst) {
                this.recommendLIst = recommendLIst;
            }

            public static class RecommendLIstBean {

                private String type;
                private String ID;
                private String userIcon;
                private String userName;
                private String newsTitle;
                private String newsRemark;
                private String newsType;
                private String circle;
                private String tag;
                private String commentCount;
                private String pageView;
                private String createDate;
                private String firstFrame;
                private String videoUrl;
                private String proTitle;
                private String proCity;
                private String proDate;
                private String proImg;
                private List<ImgBean> img;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getUserIcon() {
                    return userIcon;
                }

                public void setUserIcon(String userIcon) {
                    this.userIcon = userIcon;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getNewsTitle() {
                    return newsTitle;
                }

                public void setNewsTitle(String newsTitle) {
                    this.newsTitle = newsTitle;
                }

                public String getNewsRemark() {
                    return newsRemark;
                }

                public void setNewsRemark(String newsRemark) {
                    this.newsRemark = newsRemark;
                }

                public String getNewsType() {
                    return newsType;
                }

                public void setNewsType(String newsType) {
                    this.newsType = newsType;
                }

                public String getCircle() {
                    return circle;
                }

                public void setCircle(String circle) {
                    this.circle = circle;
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

                public String getFirstFrame() {
                    return firstFrame;
                }

                public void setFirstFrame(String firstFrame) {
                    this.firstFrame = firstFrame;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getProTitle() {
                    return proTitle;
                }

                public void setProTitle(String proTitle) {
                    this.proTitle = proTitle;
                }

                public String getProCity() {
                    return proCity;
                }

                public void setProCity(String proCity) {
                    this.proCity = proCity;
                }

                public String getProDate() {
                    return proDate;
                }

                public void setProDate(String proDate) {
                    this.proDate = proDate;
                }

                public String getProImg() {
                    return proImg;
                }

                public void setProImg(String proImg) {
                    this.proImg = proImg;
                }

                public List<ImgBean> getImg() {
                    return img;
                }

                public void setImg(List<ImgBean> img) {
                    this.img = img;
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
        }
    }
}
