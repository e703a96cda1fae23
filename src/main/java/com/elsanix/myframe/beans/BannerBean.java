package com.elsanix.myframe.beans;

import com.lidroid.mutils.banner.BaseBannerBean;

/**
 * 轮播图：图片、标题
 */
public class BannerBean extends BaseBannerBean {

    private String bannerID;
    private String bannerUrl;
    private String title;

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    /** 横幅图片 */
    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getBannerBeanImage() {
        return bannerUrl;
    }

    @Override
    public String getBannerBeanID() {
        return bannerID;
    }

    @Override
    public String getBannerBeanTitle() {
        return title;
    }
}
