/*
 * Holds a response with a DataBean plus errorMsg and success, both typed as Object; the DataBean
 * pairs one UserInfoBean with a list of TripHistoryBean entries. Each class is a plain holder
 * whose getters return exactly what the setters stored. Readers go from data to userInfo or
 * tripHistory and null-check each step, since nothing is set by default. Values are never
 * converted: user details are all strings, while trip entries mix int ids and state with string
 * text fields.
 */
package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 获取护照数据
 */
public class PassportBean {

    private DataBean data;
    /**
     * Typed as Object, so these two fields may hold any value; callers must test the runtime type,
     * for example with instanceof, before casting, or a ClassCastException can follow.
     */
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
        /**
         * The stored list reference is returned as is, so mutations through the getter alter this
         * bean; it is null rather than empty until setTripHistory runs.
         */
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

            private String headimg;
            private String nickName;
            /**
             * Counts and the star score are strings, so numeric use needs parsing; a null or
             * non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            private String peopleCount;
            private String scoreStar;
            private String tripCount;
            private String trueName;
            private String workTime;

            public String getTripCount() {
                return tripCount;
            }

            public void setTripCount(String tripCount) {
                this.tripCount = tripCount;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public String getScoreStar() {
                return scoreStar;
            }

            public void setScoreStar(String scoreStar) {
                this.scoreStar = scoreStar;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getPeopleCount() {
                return peopleCount;
            }

            public void setPeopleCount(String peopleCount) {
                this.peopleCount = peopleCount;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }
        }

        public static class TripHistoryBean {

            /**
             * The int fields default to 0 when never set, so a trip entry built without values
             * reports circleId, proID and proState as 0.
             */
            private int circleId;
            /**
             * Spelled proID, so its accessors are getProID and setProID rather than getProId.
             */
            private int proID;
            private String proImg;
            private String proInfo;
            private int proState;
            private String proTitle;
            private String time;
            private String userType;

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

            public String getProInfo() {
                return proInfo;
            }

            public void setProInfo(String proInfo) {
                this.proInfo = proInfo;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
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
        }
    }
}
