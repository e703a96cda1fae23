package com.elsanix.myframe.beans;

/**
 * 报名协议
 */
public class OrderDetailsBeanX {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
