/*
 * Holds payment display values as Strings; totalPrice stays text, so any arithmetic needs parsing
 * by the caller.
 */
package com.elsanix.myframe.beans.homebean;

public class PayBean {
    /**
     * totalPrice
     * 总额
     */
    private String totalPrice;

    /**
     * proTitle
     * 团期名
     */
    private String proTitle;
    /**
     * Starts null like the other two fields and is stored and returned exactly as given.
     */
    private String underorder;

    public String getUnderorder() {
        return underorder;
    }

    public void setUnderorder(String underorder) {
        this.underorder = underorder;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

}
