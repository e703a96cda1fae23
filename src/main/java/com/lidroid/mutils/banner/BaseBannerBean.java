/*
 * Banner data: an image, an ID and a title, each as a string.
 */
package com.lidroid.mutils.banner;

public abstract class BaseBannerBean {

    public abstract String getBannerBeanImage();

    public abstract String getBannerBeanID();

    public abstract String getBannerBeanTitle();
}
