package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 圈子列表（关注的、所有的、营圈）
 */
public class MyFocusCircleListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CircleInfoBean circleInfo;

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public void setCircleInfo(CircleInfoBean circleInfo) {
            this.circleInfo = circleInfo;
        }

        public static class CircleInfoBean {

            private String pageTotal;
            private List<CircleListBean> circleList;

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public List<CircleListBean> getCircleList() {
                return circleList;
            }

            public void setCircleList(List<CircleListBean> circleList) {
                this.circleList = circleList;
            }

            public static class CircleListBean {

                private String circleId;
                private String circleName;
                private String circleSlogan;
                private String circleIcon;
                private String newsCount;
                private String loverCount;
                private String isConcern;
                private String isLinkUser;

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

                public String getIsLinkUser() {
                    return isLinkUser;
                }

                public void setIsLinkUser(String isLinkUser) {
                    this.isLinkUser = isLinkUser;
                }
            }
        }
    }
}
