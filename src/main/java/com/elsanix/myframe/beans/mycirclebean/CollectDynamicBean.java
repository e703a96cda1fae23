package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 收藏的动态
 */
public class CollectDynamicBean {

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

            private List<DynamicListBean> dynamicList;
            private String pageTotal;

            public List<DynamicListBean> getDynamicList() {
                return dynamicList;
            }

            public void setDynamicList(List<DynamicListBean> dynamicList) {
                this.dynamicList = dynamicList;
            }

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public static class DynamicListBean {

                private String newsID;
                private String introduceIco;
                private String introduceNick;
                private String newsType;
                private String firstFrame;
                private String title;
                private String tag;
                private String remark;
                private String commentCount;
                private String pageView;
                private String createDate;
                private List<ImgBean> img;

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

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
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
