package com.elsanix.myframe.beans.mytripbean;

import java.util.List;

/**
 * 行程服务（缓存在 GongGongBean.myServeData）
 */
public class MyServeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ZhufangBean> zhufang;
        private List<YongcanBean> yongcan;
        private List<JiaotongBean> jiaotong;
        private List<ChangdiBean> changdi;

        public List<ZhufangBean> getZhufang() {
            return zhufang;
        }

        public void setZhufang(List<ZhufangBean> zhufang) {
            this.zhufang = zhufang;
        }

        public List<YongcanBean> getYongcan() {
            return yongcan;
        }

        public void setYongcan(List<YongcanBean> yongcan) {
            this.yongcan = yongcan;
        }

        public List<JiaotongBean> getJiaotong() {
            return jiaotong;
        }

        public void setJiaotong(List<JiaotongBean> jiaotong) {
            this.jiaotong = jiaotong;
        }

        public List<ChangdiBean> getChangdi() {
            return changdi;
        }

        public void setChangdi(List<ChangdiBean> changdi) {
            this.changdi = changdi;
        }

        public static class ZhufangBean {

            private String imgUrl;
            private String fileName;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }

        public static class YongcanBean {

            private String imgUrl;
            private String fileName;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }

        public static class JiaotongBean {

            private String imgUrl;
            private String fileName;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }

        public static class ChangdiBean {

            private String imgUrl;
            private String fileName;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }
}
