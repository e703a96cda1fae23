package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 我的订单列表（分页）
 */
public class MyOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {
            private String pageTotal;
            private List<OrderListBean> orderList;

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            public static class OrderListBean {
                private String orderNo;
                private String orderPrice;
                private String orderTitle;
                private String orderRemark;
                private String orderImage;
                private String orderState;
                private long orderTime;
                private String proid;
                private String isCollect;

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getOrderPrice() {
                    return orderPrice;
                }

                public void setOrderPrice(String orderPrice) {
                    this.orderPrice = orderPrice;
                }

                public String getOrderTitle() {
                    return orderTitle;
                }

                public void setOrderTitle(String orderTitle) {
                    this.orderTitle = orderTitle;
                }

                public String getOrderRemark() {
                    return orderRemark;
                }

                public void setOrderRemark(String orderRemark) {
                    this.orderRemark = orderRemark;
                }

                public String getOrderImage() {
                    return orderImage;
                }

                public void setOrderImage(String orderImage) {
                    this.orderImage = orderImage;
                }

                public String getOrderState() {
                    return orderState;
                }

                public void setOrderState(String orderState) {
                    this.orderState = orderState;
                }

                public long getOrderTime() {
                    return orderTime;
                }

                public void setOrderTime(long orderTime) {
                    this.orderTime = orderTime;
                }

                public String getProid() {
                    return proid;
                }

                public void setProid(String proid) {
                    this.proid = proid;
                }

                public String getIsCollect() {
                    return isCollect;
                }

                public void setIsCollect(String isCollect) {
                    this.isCollect = isCollect;
                }
            }
        }
    }
}
