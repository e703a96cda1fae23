package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 我的动态
 */
public class MyDynamicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DynamicInfoBean dynamicInfo;

        public DynamicInfoBean getDynamicInfo() {
            return dynamicInfo;
        }

        public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
            this.dynamicInfo = dynamicInfo;
        }

        public static class DynamicInfoBean {

            private String pageTotal;
            private List<DynamicListBean> dynamicList;

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public List<DynamicListBean> getDynamicList() {
                return dynamicList;
            }

            public void setDynamicList(List<DynamicListBean> dynamicList) {
                this.dynamicList = dynamicList;
            }

            public static class DynamicListBean {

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

                public String getHxID() {
                    return hxID;
                }

                public void setHxID(String hxID) {
                    this.hxID = hxID;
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
        }
    }
}
