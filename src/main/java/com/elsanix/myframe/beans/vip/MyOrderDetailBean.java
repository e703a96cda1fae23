package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 我的订单详情
 */
public class MyOrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderNo;
        private String orderState;
        private String payType;
        private String title;
        private String price;
        private long time;
        private String peopleCount;
        private String insurance;
        private String orderRemark;
        private String proType;
        private String travelTime;
        private List<PeopleBean> people;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getPeopleCount() {
            return peopleCount;
        }

        public void setPeopleCount(String peopleCount) {
            this.peopleCount = peopleCount;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public String getProType() {
            return proType;
        }

        public void setProType(String proType) {
            this.proType = proType;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public List<PeopleBean> getPeople() {
            return people;
        }

        public void setPeople(List<PeopleBean> people) {
            this.people = people;
        }

        public static class PeopleBean {
            private String name;
            private String tel;
            private String userNo;
            private List<LinkManBean> linkMan;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getUserNo() {
                return userNo;
            }

            public void setUserNo(String userNo) {
                this.userNo = userNo;
            }

            public List<LinkManBean> getLinkMan() {
                return linkMan;
            }

            public void setLinkMan(List<LinkManBean> linkMan) {
                this.linkMan = linkMan;
            }

            public static class LinkManBean {
                private String linkName;
                private String linkTel;
                private String relation;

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
            }
        }
    }
}
