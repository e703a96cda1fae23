package com.elsanix.myframe.beans.mytripbean;

import java.util.List;

/**
 * 行程：每天的行程与景点
 */
public class HodometerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String day;
        private String hodometerName;
        private List<ScenicListBean> scenicList;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getHodometerName() {
            return hodometerName;
        }

        public void setHodometerName(String hodometerName) {
            this.hodometerName = hodometerName;
        }

        public List<ScenicListBean> getScenicList() {
            return scenicList;
        }

        public void setScenicList(List<ScenicListBean> scenicList) {
            this.scenicList = scenicList;
        }

        public static class ScenicListBean {

            private String scenicName;
            private String scenicId;
            private String content;
            private String resourceUrl;

            public String getScenicName() {
                return scenicName;
            }

            public void setScenicName(String scenicName) {
                this.scenicName = scenicName;
            }

            public String getScenicId() {
                return scenicId;
            }

            public void setScenicId(String scenicId) {
                this.scenicId = scenicId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public void setResourceUrl(String resourceUrl) {
                this.resourceUrl = resourceUrl;
            }
        }
    }
}
