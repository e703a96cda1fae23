/*
 * Plain holder for two String values, apklink and appVS, each read and replaced only through its
 * accessors; both start null.
 */
package com.elsanix.myframe.beans;

public class AppBean{


    private String apklink;

    private String appVS;

    public String getApklink() {
        return apklink;
    }

    public void setApklink(String apklink) {
        this.apklink = apklink;
    }

    public String getAppVS() {
        return appVS;
    }

    public void setAppVS(String appVS) {
        this.appVS = appVS;
    }
}
