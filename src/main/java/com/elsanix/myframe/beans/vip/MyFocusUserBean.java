package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 我关注的用户
 */
public class MyFocusUserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private FollowInfoBean followInfo;

        public FollowInfoBean getFollowInfo() {
            return followInfo;
        }

        public void setFollowInfo(FollowInfoBean followInfo) {
            this.followInfo = followInfo;
        }

        public static class FollowInfoBean {

            private List<FollowListBean> followList;
            private String pageTotal;

            public List<FollowListBean> getFollowList() {
                return followList;
            }

            public void setFollowList(List<FollowListBean> followList) {
                this.followList = followList;
            }

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public static class FollowListBean {

                private String followId;
                private String userIcon;
                private String userName;
                private String userSchool;
                private String userSignature;

                public String getFollowId() {
                    return followId;
                }

                public void setFollowId(String followId) {
                    this.followId = followId;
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

                public String getUserSchool() {
                    return userSchool;
                }

                public void setUserSchool(String userSchool) {
                    this.userSchool = userSchool;
                }

                public String getUserSignature() {
                    return userSignature;
                }

                public void setUserSignature(String userSignature) {
                    this.userSignature = userSignature;
                }
            }
        }
    }
}
