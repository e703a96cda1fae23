/*
 * Holds a pair of strings, nation and keyId, set through either constructor or through the
 * setters.
 */
package com.elsanix.myframe.beans.vip;

public class NationsBean {

    public NationsBean() {
    }

    /**
     * Takes keyId first and nation second, so swapped arguments compile without error.
     */
    public NationsBean(String keyId, String nation) {
        this.nation = nation;
        this.keyId = keyId;
    }

    private String nation;

    private String keyId;

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
