/*
 * Wraps a single String, cardText, read and replaced through its accessors; starts null.
 */
package com.elsanix.myframe.beans;

public class SetCardBean {
    /**
     * cardText
     * 回复消息内容
     */
    private String cardText;

    public String getCardText() {
        return cardText;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }
}
