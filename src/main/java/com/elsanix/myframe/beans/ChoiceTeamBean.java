package com.elsanix.myframe.beans;

import java.util.List;

/**
 * 星火选团：团期列表与筛选条件
 */
public class ChoiceTeamBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageTotal;
        private List<String> province;
        private List<String> beginTime;
        private List<GroupListBean> groupList;

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<String> getProvince() {
            return province;
        }

        public void setProvince(List<String> province) {
            this.province = province;
        }

        public List<String> getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(List<String> beginTime) {
            this.beginTime = beginTime;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        public static class GroupListBean {

            private String groupUserId;
            private String province;
            private String beginTime;
            private String endTime;
            private String state;
            private int enrollStatus;
            private String limitCount;

            public String getGroupUserId() {
                return groupUserId;
            }

            public void setGroupUserId(String groupUserId) {
                this.groupUserId = groupUserId;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getEnrollStatus() {
                return enrollStatus;
            }

            public void setEnrollStatus(int enrollStatus) {
                this.enrollStatus = enrollStatus;
            }

            public String getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(String limitCount) {
                this.limitCount = limitCount;
            }
        }
    }
}
