package com.elsanix.myframe.beans.homebean;

import java.util.List;

/**
 * 产品列表（分页）
 */
public class HomeProductsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ProInfoBean proInfo;

        public ProInfoBean getProInfo() {
            return proInfo;
        }

        public void setProInfo(ProInfoBean proInfo) {
            this.proInfo = proInfo;
        }

        public static class ProInfoBean {
            private String pageTotal;
            private List<ProListBean> proList;

            public String getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(String pageTotal) {
                this.pageTotal = pageTotal;
            }

            public List<ProListBean> getProList() {
                return proList;
            }

            public void setProList(List<ProListBean> proList) {
                this.proList = proList;
            }

            public static class ProListBean {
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
