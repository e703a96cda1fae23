package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 获取护照数据
 */
public class PassportBean {

    private DataBean data;
    private Object errorMsg;
    private Object success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getSuccess() {
        return success;
    }

    public void setSuccess(Object success) {
        this.success = success;
    }

    public static class DataBean {

        private UserInfoBean userInfo;
        private List<TripHistoryBean> tripHistory;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<TripHistoryBean> getTripHistory() {
            return tripHistory;
        }

        public void setTripHistory(List<TripHistoryBean> tripHistory) {
            this.tripHistory = tripHistory;
        }

        public static class UserInfoBean {

            private Object headimg;
            private Object nickName;
            private Object peopleCount;
            private Object scoreStar;
            private Object tripCount;
            private Object trueName;
            private Object workTime;

            public Object getTripCount() {
                return tripCount;
            }

            public void setTripCount(Object tripCount) {
                this.tripCount = tripCount;
            }

            public Object getTrueName() {
                return trueName;
            }

            public void setTrueName(Object trueName) {
                this.trueName = trueName;
            }

            public Object getScoreStar() {
                return scoreStar;
            }

            public void setScoreStar(Object scoreStar) {
                this.scoreStar = scoreStar;
            }

            public Object getHeadimg() {
                return headimg;
            }

            public void setHeadimg(Object headimg) {
                this.headimg = headimg;
            }

            public Object getPeopleCount() {
                return peopleCount;
            }

            public void setPeopleCount(Object peopleCount) {
                this.peopleCount = peopleCount;
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public Object getWorkTime() {
                return workTime;
            }

            public void setWorkTime(Object workTime) {
                this.workTime = workTime;
            }
        }

        public static class TripHistoryBean {

            private int circleId;
            private int proID;
            private Object proImg;
            private Object proInfo;
            private int proState;
            private Object proTitle;
            private Object time;
            private Object userType;

            public int getCircleId() {
                return circleId;
            }

            public void setCircleId(int circleId) {
                this.circleId = circleId;
            }

            public int getProID() {
                return proID;
            }

            public void setProID(int proID) {
                this.proID = proID;
            }

            public int getProState() {
                return proState;
            }

            public void setProState(int proState) {
                this.proState = proState;
            }

            public Object getProInfo() {
                return proInfo;
            }

            public void setProInfo(Object proInfo) {
                this.proInfo = proInfo;
            }

            public Object getTime() {
                return time;
            }

            public void setTime(Object time) {
                this.time = time;
            }

            public Object getUserType() {
                return userType;
            }

            public void setUserType(Object userType) {
                this.userType = userType;
            }

            public Object getProTitle() {
                return proTitle;
            }

            public void setProTitle(Object proTitle) {
                this.proTitle = proTitle;
            }

            public Object getProImg() {
                return proImg;
            }

            public void setProImg(Object proImg) {
                this.proImg = proImg;
            }
        }
    }
}
