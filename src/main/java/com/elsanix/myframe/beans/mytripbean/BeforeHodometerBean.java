package com.elsanix.myframe.beans.mytripbean;

import java.util.List;

/**
 * 行前：出行前要了解的景点
 */
public class BeforeHodometerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String scenicId;
        private String scenicName;
        private String content;

        public String getScenicId() {
            return scenicId;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
