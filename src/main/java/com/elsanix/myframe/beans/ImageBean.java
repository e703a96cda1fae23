package com.elsanix.myframe.beans;

/**
 * 图片
 */
public class ImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
