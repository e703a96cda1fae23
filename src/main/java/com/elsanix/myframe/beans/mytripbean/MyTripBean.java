package com.elsanix.myframe.beans.mytripbean;

/**
 * 行程路线（我的行程的旧列表）
 */
public class MyTripBean {

    public static class DataBean {

        public static class RouteInfoBean {

            public static class RouteListBean {
            }
        }
    }
}
