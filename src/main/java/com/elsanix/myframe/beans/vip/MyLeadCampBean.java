package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 我带的营（辅导员的行程）
 */
public class MyLeadCampBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String proID;
        private String proTitle;
        private String proImg;
        private String time;
        private String circleId;
        private String proState;
        private String userType;

        public String getProID() {
            return proID;
        }

        public void setProID(String proID) {
            this.proID = proID;
        }

        public String getProTitle() {
            return proTitle;
        }

        public void setProTitle(String proTitle) {
            this.proTitle = proTitle;
        }

        public String getProImg() {
            return proImg;
        }

        public void setProImg(String proImg) {
            this.proImg = proImg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public String getProState() {
            return proState;
        }

        public void setProState(String proState) {
            this.proState = proState;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
