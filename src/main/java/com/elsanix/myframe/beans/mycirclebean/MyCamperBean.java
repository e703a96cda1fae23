/*
 * Holds a three-level nested record: the outer object carries a status int, an error message and a
 * DataBean, which wraps a CampersInfoBean holding paging values and a list of CampersListBean
 * entries. Every type is a plain holder with private fields and matching getters and setters. A
 * reader walks data, then campersInfo, then campersList, and checks each step for null, since no
 * field is set by default. No field is validated or derived, so values come back exactly as they
 * were last stored.
 */
package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

public class MyCamperBean {

    private DataBean data;
    private String errorMsg;
    /**
     * A primitive int, so it reads 0 until setSuccess runs, and a missing value cannot be told
     * apart from an explicit 0.
     */
    private int success;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer MyCamperBean; its only content is the
     * campersInfo reference.
     */
    public static class DataBean {

        private CampersInfoBean campersInfo;

        public CampersInfoBean getCampersInfo() {
            return campersInfo;
        }

        public void setCampersInfo(CampersInfoBean campersInfo) {
            this.campersInfo = campersInfo;
        }

        public static class CampersInfoBean {

            /**
             * Paging values are kept as strings, so callers must parse them before any arithmetic
             * and must allow for null or non-numeric text; a value such as "10" comes back as the
             * text "10".
             */
            private String pageSize;
            private String pageTotal;
            private List<CampersListBean> campersList;

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            /**
             * Returns the stored list reference itself, so changes made through it are seen by
             * every holder of this object; it is null until setCampersList runs.
             */
            public List<CampersListBean> getCampersList() {
                return campersList;
            }

            public void setCampersList(List<CampersListBean> campersList) {
                this.campersList = campersList;
            }

            /**
             * One object per list element; every field, age and grade included, is a string that
             * is stored and returned unchanged.
             */
            public static class CampersListBean {

                private String campersAge;
                private String campersGrade;
                private String campersIcon;
                private String campersNick;
                private String campersSchool;
                private String campersSex;
                private String hxId;
                private String identity;
                private String userid;

                public String getUserid() {
                    return userid;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
                }

                public String getHxId() {
                    return hxId;
                }

                public void setHxId(String hxId) {
                    this.hxId = hxId;
                }

                public String getIdentity() {
                    return identity;
                }

                public void setIdentity(String identity) {
                    this.identity = identity;
                }

                public String getCampersNick() {
                    return campersNick;
                }

                public void setCampersNick(String campersNick) {
                    this.campersNick = campersNick;
                }

                public String getCampersIcon() {
                    return campersIcon;
                }

                public void setCampersIcon(String campersIcon) {
                    this.campersIcon = campersIcon;
                }

                public String getCampersSchool() {
                    return campersSchool;
                }

                public void setCampersSchool(String campersSchool) {
                    this.campersSchool = campersSchool;
                }

                public String getCampersSex() {
                    return campersSex;
                }

                public void setCampersSex(String campersSex) {
                    this.campersSex = campersSex;
                }

                public String getCampersAge() {
                    return campersAge;
                }

                public void setCampersAge(String campersAge) {
                    this.campersAge = campersAge;
                }

                public String getCampersGrade() {
                    return campersGrade;
                }

                public void setCampersGrade(String campersGrade) {
                    this.campersGrade = campersGrade;
                }
            }
        }
    }
}
