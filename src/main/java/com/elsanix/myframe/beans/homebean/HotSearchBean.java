/*
 * Wraps a single String, hotKey, read and replaced through its accessors; starts null.
 */
package com.elsanix.myframe.beans.homebean;

public class HotSearchBean {
    /**
     * hotKey
     * 热词
     */
    private String hotKey;

    public String getHotKey() {
        return hotKey;
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }
}
