package com.elsanix.myframe.beans.mycirclebean;

/**
 * 圈子推荐帖子
 */
public class MyNewCircleBean {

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
