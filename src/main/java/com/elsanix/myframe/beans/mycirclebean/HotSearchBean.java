/*
 * Holds one string, hotKey, readable and writable, and null until its setter runs.
 */
package com.elsanix.myframe.beans.mycirclebean;

/**
 * 热点搜索
 */

public class HotSearchBean {
    private String hotKey;

    public String getHotKey() {
        return hotKey;
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }
}
