package com.elsanix.myframe.beans.vip;

import java.util.List;

/**
 * 收藏的游学产品
 */
public class MyCollectTourBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TripInfoBean tripInfo;

        public TripInfoBean getTripInfo() {
            return tripInfo;
        }

        public void setTripInfo(TripInfoBean tripInfo) {
            this.tripInfo = tripInfo;
        }

        public static class TripInfoBean {

            private List<TripListBean> tripList;
            private String pageTotal;

            public List<TripListBean> getTripList() {
                return tripList;
            }

            public void setTripList(List<TripListBean> tripList) {
                this.tripList = tripList;
            }

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public static class TripListBean {

                private String proID;
                private String proTitle;
                private String proCity;
                private String proDate;
                private String proImg;

                public String getProID() {
                    return proID;
                }

                public void setProID(String proID) {
                    this.proID = proID;
                }

                public String getProTitle() {
                    return proTitle;
                }

                public void setProTitle(String proTitle) {
                    this.proTitle = proTitle;
                }

                public String getProCity() {
                    return proCity;
                }

                public void setProCity(String proCity) {
                    this.proCity = proCity;
                }

                public String getProDate() {
                    return proDate;
                }

                public void setProDate(String proDate) {
                    this.proDate = proDate;
                }

                public String getProImg() {
                    return proImg;
                }

                public void setProImg(String proImg) {
                    this.proImg = proImg;
                }
            }
        }
    }
}
