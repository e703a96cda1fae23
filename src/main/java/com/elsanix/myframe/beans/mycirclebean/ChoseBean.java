package com.elsanix.myframe.beans.mycirclebean;

import java.util.List;

/**
 * 系统标签
 */
public class ChoseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SystemTagBean> systemTag;

        public List<SystemTagBean> getSystemTag() {
            return systemTag;
        }

        public void setSystemTag(List<SystemTagBean> systemTag) {
            this.systemTag = systemTag;
        }

        public static class SystemTagBean {

            private String tagId;
            private String tagName;

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
