package com.elsanix.myframe.beans;

/**
 * 投票选项
 */
public class VoteBean {

    private String vote;

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
