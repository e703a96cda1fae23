package com.elsanix.myframe.beans;

/**
 * 行程营圈帖子
 */
public class NewTripDetailsCircleContentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CircleInfoBean circleInfo;

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public static class CircleInfoBean {
        }
    }
}
