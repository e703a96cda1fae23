package com.elsanix.myframe.beans;

/**
 * 上传文件的地址
 */
public class UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
