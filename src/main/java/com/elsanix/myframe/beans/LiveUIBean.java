package com.elsanix.myframe.beans;

/**
 * 行程的直播：介绍页、封面、播放地址、分享页、推流地址与录播
 */
public class LiveUIBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String h5Url;
        private String imgUrl;
        private String videoUrl;
        private String shareUrl;
        private String pullStreamUrl;
        private String recordUrl;

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getPullStreamUrl() {
            return pullStreamUrl;
        }

        public void setPullStreamUrl(String pullStreamUrl) {
            this.pullStreamUrl = pullStreamUrl;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }
    }
}
