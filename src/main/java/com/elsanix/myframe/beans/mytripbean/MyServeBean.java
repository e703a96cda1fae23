package com.elsanix.myframe.beans.mytripbean;

/**
 * 行程服务（缓存在 GongGongBean.myServeData）
 */
public class MyServeBean {

    public static class DataBean {
    }
}
