package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 圈子详情及帖子列表
 */
public class CircleDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CircleInfoBean circleInfo;

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public static class CircleInfoBean {

            private String circleName;
            private String circleSlogan;
            private String newsCount;
            private String loverCount;
            private String circleIcon;
            private String isConcern;
            private int pageTotal;
            private List<NewsListBean> newsList;

            public String getCircleName() {
                return circleName;
            }

            public String getCircleSlogan() {
                return circleSlogan;
            }

            public String getNewsCount() {
                return newsCount;
            }

            public String getLoverCount() {
                return loverCount;
            }

            public String getCircleIcon() {
                return circleIcon;
            }

            public String getIsConcern() {
                return isConcern;
            }

            public int getPageTotal() {
                return pageTotal;
            }

            public List<NewsListBean> getNewsList() {
                return newsList;
            }

            public static class NewsListBean {

                private String newsID;
                private String introduceIco;
                private String introduceNick;
                private String hxID;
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

                public String getIntroduceIco() {
                    return introduceIco;
                }

                public String getIntroduceNick() {
                    return introduceNick;
                }

                public String getHxID() {
                    return hxID;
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

                public String getTitle() {
                    return title;
                }

                public String getTag() {
                    return tag;
                }

                public String getCommentCount() {
                    return commentCount;
                }

                public String getPageView() {
                    return pageView;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getRemark() {
                    return remark;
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
