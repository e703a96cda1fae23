package com.elsanix.myframe.beans.mytripbean;

import java.util.List;

/**
 * 上报的参营人数与入营确认书
 */
public class LookPersonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PeoplestatisticsBean peoplestatistics;
        private List<XhConfirmationimgListBean> xhConfirmationimgList;

        public PeoplestatisticsBean getPeoplestatistics() {
            return peoplestatistics;
        }

        public void setPeoplestatistics(PeoplestatisticsBean peoplestatistics) {
            this.peoplestatistics = peoplestatistics;
        }

        public List<XhConfirmationimgListBean> getXhConfirmationimgList() {
            return xhConfirmationimgList;
        }

        public void setXhConfirmationimgList(List<XhConfirmationimgListBean> xhConfirmationimgList) {
            this.xhConfirmationimgList = xhConfirmationimgList;
        }

        public static class PeoplestatisticsBean {

            private String stuCount;
            private String teaCount;
            private String accCount;

            public String getStuCount() {
                return stuCount;
            }

            public void setStuCount(String stuCount) {
                this.stuCount = stuCount;
            }

            public String getTeaCount() {
                return teaCount;
            }

            public void setTeaCount(String teaCount) {
                this.teaCount = teaCount;
            }

            public String getAccCount() {
                return accCount;
            }

            public void setAccCount(String accCount) {
                this.accCount = accCount;
            }
        }

        public static class XhConfirmationimgListBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
