package com.elsanix.myframe.beans;

import java.util.List;

/**
 * 行程营圈帖子
 */
public class NewTripDetailsCircleContentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String circleId;
        private CircleInfoBean circleInfo;

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public void setCircleInfo(CircleInfoBean circleInfo) {
            this.circleInfo = circleInfo;
        }

        public static class CircleInfoBean {

            private int pageTotal;
            private String circleName;
            private List<NewsListBean> newsList;

            public int getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(int pageTotal) {
                this.pageTotal = pageTotal;
            }

            public String getCircleName() {
                return circleName;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public List<NewsListBean> getNewsList() {
                return newsList;
            }

            public void setNewsList(List<NewsListBean> newsList) {
                this.newsList = newsList;
            }

            public static class NewsListBean {

                private String newsID;
                private String introduceIco;
                private String introduceNick;
                private String newsType;
                private String firstFrame;
                private List<ImgBean> img;
                private String title;
                private String commentCount;
                private String pageView;
                private String createDate;
                private String zancount;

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

                public String getZancount() {
                    return zancount;
                }

                public void setZancount(String zancount) {
                    this.zancount = zancount;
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
