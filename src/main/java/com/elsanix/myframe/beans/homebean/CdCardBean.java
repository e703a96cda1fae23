package com.elsanix.myframe.beans.homebean;

/**
 * 账号本人的证件号
 */
public class CdCardBean {

    private String userCard;

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }
}
