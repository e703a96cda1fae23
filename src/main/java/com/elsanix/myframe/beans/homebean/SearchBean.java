package com.elsanix.myframe.beans.homebean;

/**
 * 搜索记录
 */
public class SearchBean {

    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
