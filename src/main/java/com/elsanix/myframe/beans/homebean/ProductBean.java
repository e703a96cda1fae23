/*
 * Holds one product listing's fields, each a String that starts null and is read and set through
 * plain accessors. Number-like values such as proPrice and subscribe are kept as text, so sorting
 * or arithmetic on them needs parsing by the caller.
 */
package com.elsanix.myframe.beans.homebean;

public class ProductBean {
    /**
     * proID
     * 行程id
     */
    private String proID;

    /**
     * proTitle
     * 行程名
     */
    private String proTitle;

    /**
     * proCity
     * 城市
     */
    private String proCity;

    /**
     * proDate
     * 日期
     */
    private String proDate;

    /**
     * proPrice
     * 总价格
     */
    private String proPrice;

    /**
     * proImg
     * 行程图片列表，列表存第一条
     */
    private String proImg;

    private String proRemark;

    /**
     * proTime
     * 出发时间
     */
    private String proTime;

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * subscribe
     * 已参团人数
     */
    private String subscribe;

    public String getProID() {
        return proID;
    }

    public void setProID(String proID) {
        this.proID = proID;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public String getProCity() {
        return proCity;
    }

    public void setProCity(String proCity) {
        this.proCity = proCity;
    }

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    /**
     * Returns the text as stored; compared as Strings, "1299" sorts before "200" because '1'
     * precedes '2', so convert to a number before ordering by price.
     */
    public String getProPrice() {
        return proPrice;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public String getProImg() {
        return proImg;
    }

    public void setProImg(String proImg) {
        this.proImg = proImg;
    }

    public String getProRemark() {
        return proRemark;
    }

    public void setProRemark(String proRemark) {
        this.proRemark = proRemark;
    }

    public String getProTime() {
        return proTime;
    }

    public void setProTime(String proTime) {
        this.proTime = proTime;
    }

    /**
     * isCollect is text, not a boolean, so a flag check has to compare strings; its values are not
     * checked here.
     */
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * proType is free text as well; no set of allowed values is enforced.
     */
    private String proType;

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }
}
