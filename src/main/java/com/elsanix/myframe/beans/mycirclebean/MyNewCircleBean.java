package com.elsanix.myframe.beans.mycirclebean;

/**
 * 圈子首页数据（按圈子缓存在 GongGongBean.hashMapdata）
 */
public class MyNewCircleBean {

    public static class DataBean {
    }
}
