package com.elsanix.myframe.beans.homebean;

/**
 * 首页轮播图
 */
public class HomeBannerBean {
}
