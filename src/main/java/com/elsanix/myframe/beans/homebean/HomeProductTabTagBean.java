package com.elsanix.myframe.beans.homebean;

import java.util.List;

/**
 * 首页产品标签
 */
public class HomeProductTabTagBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> topBarlist1;
        private List<List<String>> topBarlist2;

        public List<String> getTopBarlist1() {
            return topBarlist1;
        }

        public void setTopBarlist1(List<String> topBarlist1) {
            this.topBarlist1 = topBarlist1;
        }

        public List<List<String>> getTopBarlist2() {
            return topBarlist2;
        }

        public void setTopBarlist2(List<List<String>> topBarlist2) {
            this.topBarlist2 = topBarlist2;
        }
    }
}
