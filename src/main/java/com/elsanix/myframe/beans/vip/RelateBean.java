package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 关联成员
 */
public class RelateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String linkName;
        private String linkTel;
        private String relation;
        private String linkEmail;
        private String usercard;
        private String usercardtype;
        private String wordOrganization;

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getLinkEmail() {
            return linkEmail;
        }

        public void setLinkEmail(String linkEmail) {
            this.linkEmail = linkEmail;
        }

        public String getUsercard() {
            return usercard;
        }

        public void setUsercard(String usercard) {
            this.usercard = usercard;
        }

        public String getUsercardtype() {
            return usercardtype;
        }

        public void setUsercardtype(String usercardtype) {
            this.usercardtype = usercardtype;
        }

        public String getWordOrganization() {
            return wordOrganization;
        }

        public void setWordOrganization(String wordOrganization) {
            this.wordOrganization = wordOrganization;
        }
    }
}
