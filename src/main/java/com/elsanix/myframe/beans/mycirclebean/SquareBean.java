package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 热门帖子
 */
public class SquareBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private NewsInfoBean newsInfo;

        public NewsInfoBean getNewsInfo() {
            return newsInfo;
        }

        public void setNewsInfo(NewsInfoBean newsInfo) {
            this.newsInfo = newsInfo;
        }

        public static class NewsInfoBean {

            private int pageTotal;
            private List<NewsListBean> newsList;

            public int getPageTotal() {
                return pageTotal;
            }

            public void setPageTotal(int pageTotal) {
                this.pageTotal = pageTotal;
            }

            public List<NewsListBean> getNewsList() {
                return newsList;
            }

            public void setNewsList(List<NewsListBean> newsList) {
                this.newsList = newsList;
            }

            public static class NewsListBean {

                private String newsID;
                private String introduceIco;

                public String getNewsID() {
                    return newsID;
                }

                public void setNewsID(String newsID) {
                    this.newsID = newsID;
                }

                public String getIntroduceIco() {
                    return introduceIco;
                }

                public void setIntroduceIco(String introduceIco) {
                    this.introduceIco = introduceIco;
                }
            }
        }
    }
}
