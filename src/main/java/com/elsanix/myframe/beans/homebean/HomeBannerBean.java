package com.elsanix.myframe.beans.homebean;

import com.elsanix.myframe.beans.BannerBean;

/**
 * 首页轮播图：bannerType 1 网页（url 为链接），2 产品（url 为产品id），3 帖子（url 为帖子id）
 */
public class HomeBannerBean extends BannerBean {

    private String url;
    private String bannerType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }
}
