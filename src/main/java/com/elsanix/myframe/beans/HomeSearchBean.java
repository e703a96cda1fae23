package com.elsanix.myframe.beans;

import java.util.List;

/**
 * 搜索结果：帖子、产品、圈子
 */
public class HomeSearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private RecommendInfoBean recommendInfo;

        public RecommendInfoBean getRecommendInfo() {
            return recommendInfo;
        }

        public static class RecommendInfoBean {

            private List<RecommendLIstBean> recommendLIst;
            private String pageTotal;

            public List<RecommendLIstBean> getRecommendLIst() {
                return recommendLIst;
            }

            public String getPageTotal() {
                return pageTotal;
            }

            public static class RecommendLIstBean {

                private String typeSearch;
                private String id;
                private String headImg;
                private String newsTitle;
                private String circle;
                private String newsType;
                private String firstFrame;
                private List<ImgBean> img;
                private String userName;
                private String createDate;
                private String pageView;
                private String commentCount;
                private String tag;
                private String remark;
                private String proTitle;
                private String proCity;
                private String proDate;
                private String proImg;
                private String circleId;
                private String circleName;
                private String circleSlogan;
                private String circleIcon;
                private String newsCount;
                private String loverCount;
                private String isConcern;

                public String getTypeSearch() {
                    return typeSearch;
                }

                public String getId() {
                    return id;
                }

                public String getHeadImg() {
                    return headImg;
                }

                public String getNewsTitle() {
                    return newsTitle;
                }

                public String getCircle() {
                    return circle;
                }

                public String getNewsType() {
                    return newsType;
                }

                public String getFirstFrame() {
                    return firstFrame;
                }

                public List<ImgBean> getImg() {
                    return img;
                }

                public String getUserName() {
                    return userName;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getPageView() {
                    return pageView;
                }

                public String getCommentCount() {
                    return commentCount;
                }

                public String getTag() {
                    return tag;
                }

                public String getRemark() {
                    return remark;
                }

                public String getProTitle() {
                    return proTitle;
                }

                public String getProCity() {
                    return proCity;
                }

                public String getProDate() {
                    return proDate;
                }

                public String getProImg() {
                    return proImg;
                }

                public String getCircleId() {
                    return circleId;
                }

                public String getCircleName() {
                    return circleName;
                }

                public String getCircleSlogan() {
                    return circleSlogan;
                }

                public String getCircleIcon() {
                    return circleIcon;
                }

                public String getNewsCount() {
                    return newsCount;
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

                public static class ImgBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
