/*
 * Bundles five String values, built through the nested Builder. Callers chain Builder setters,
 * each returning the same Builder, then call builder() to create the bean; any value not supplied
 * stays null. The bean keeps public setters, so it can still change after it is built.
 */
package com.elsanix.myframe.beans;

public class ShowCouresContentBean {
    private String province;

    public String getMyself() {
        return myself;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }

    private String myself;
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * subjectId
     * 产品标签id
     */
    private String subjectId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * startTime
     * 出发时间
     */
    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * keyWords
     * 关键字
     */
    private String keyWords;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }


    /**
     * Copies the Builder's current five values when the bean is constructed; later Builder calls
     * do not reach beans already made.
     */
    public ShowCouresContentBean(Builder builder) {
        this.province = builder.province;
        this.subjectId = builder.subjectId;
        this.startTime = builder.startTime;
        this.keyWords = builder.keyWords;
        this.myself = builder.myself;
    }

    /**
     * Each chained call overwrites one field and returns this Builder, so calling the same setter
     * twice keeps only the last value.
     */
    public static class Builder {

        private String province;
        private String subjectId;
        private String startTime;
        private String keyWords;
        private String myself;

        public Builder myself(String myself) {
            this.myself = myself;
            return this;
        }
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder subjectId(String subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public Builder startTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder keyWords(String keyWords) {
            this.keyWords = keyWords;
            return this;
        }

        /**
         * Creates a new bean on every call, so one Builder can produce several. Example: new
         * Builder().province(p).keyWords(k).builder() yields a bean whose subjectId, startTime and
         * myself are null.
         */
        public ShowCouresContentBean builder() {
            return new ShowCouresContentBean(this);
        }
    }
}
