package com.elsanix.myframe.beans;

/**
 * 未读消息数
 */
public class MessageBean {

    private int msgCount;

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
