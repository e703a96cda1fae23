package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * @我的帖子
 */
public class CallMeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AiteMeInfoBean aiteMeInfo;

        public AiteMeInfoBean getAiteMeInfo() {
            return aiteMeInfo;
        }

        public void setAiteMeInfo(AiteMeInfoBean aiteMeInfo) {
            this.aiteMeInfo = aiteMeInfo;
        }

        public static class AiteMeInfoBean {

            private String pageTotal;
            private List<AiteMeListBean> aiteMeList;

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public List<AiteMeListBean> getAiteMeList() {
                return aiteMeList;
            }

            public void setAiteMeList(List<AiteMeListBean> aiteMeList) {
                this.aiteMeList = aiteMeList;
            }

            public static class AiteMeListBean {

                private String newsId;
                private String userIcon;
                private String userNick;
                private String userSchool;
                private String replay;
                private String time;

                public String getNewsId() {
                    return newsId;
                }

                public void setNewsId(String newsId) {
                    this.newsId = newsId;
                }

                public String getUserIcon() {
                    return userIcon;
                }

                public void setUserIcon(String userIcon) {
                    this.userIcon = userIcon;
                }

                public String getUserNick() {
                    return userNick;
                }

                public void setUserNick(String userNick) {
                    this.userNick = userNick;
                }

                public String getUserSchool() {
                    return userSchool;
                }

                public void setUserSchool(String userSchool) {
                    this.userSchool = userSchool;
                }

                public String getReplay() {
                    return replay;
                }

                public void setReplay(String replay) {
                    this.replay = replay;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
