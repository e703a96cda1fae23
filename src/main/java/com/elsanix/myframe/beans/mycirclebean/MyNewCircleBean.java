package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 圈子推荐帖子
 */
public class MyNewCircleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CircleInfoBean circleInfo;
        private List<BannerListBean> bannerList;

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public void setCircleInfo(CircleInfoBean circleInfo) {
            this.circleInfo = circleInfo;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public static class CircleInfoBean {

            private String circleName;
            private int pageTotal;
            private List<NewsListBean> newsList;

            public String getCircleName() {
                return circleName;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public int getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(int pageTotal) {
                this.pageTotal = pageTotal;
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
                private String tag;
                private String commentCount;
                private String pageView;
                private String createDate;
                private String remark;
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

        public static class BannerListBean {

            private String bannerType;
            private String url;
            private String bannerUrl;
            private String title;
            private String remark;

            public String getBannerType() {
                return bannerType;
            }

            public void setBannerType(String bannerType) {
                this.bannerType = bannerType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
