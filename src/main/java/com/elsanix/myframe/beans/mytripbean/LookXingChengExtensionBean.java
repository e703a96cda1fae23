/*
 * Holds a status string, an error message and one nested record of thirteen string fields, among
 * them proId and userId, each with a getter and setter. The nested record is a non-static inner
 * class, so creating one needs an existing outer instance, as in outer.new
 * LookXingChengExtension(). Nothing is computed, and every value is stored and returned unchanged
 * and is null until set.
 */
package com.elsanix.myframe.beans.mytripbean;

public class LookXingChengExtensionBean {

    /**
     * A string rather than a number, so callers compare it as text and must allow for null.
     */
    private String success;
    private String errorMsg;
    /**
     * A single record, not a list; it is null until setData runs, so check it before reading any
     * of its fields.
     */
    private LookXingChengExtension data;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public LookXingChengExtension getData() {
        return data;
    }

    public void setData(LookXingChengExtension data) {
        this.data = data;
    }

    /**
     * Each instance keeps a hidden reference to the enclosing bean it was created through, which
     * keeps that bean reachable for as long as this record is.
     */
    public class LookXingChengExtension {

        private String proId;
        private String userId;
        /**
         * The pn and rn fields are all strings, so any numeric use needs parsing by the caller,
         * and null means the field was never set.
         */
        private String pnStudent;
        private String pnTeacher;
        private String pnDriver;
        private String pnCounsellor;
        private String rnSolo;
        private String rnStandard;
        private String rnTriple;
        private String rnFour;
        private String rnSix;
        private String pnFamilyBig;
        private String pnFamilySmall;

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPnStudent() {
            return pnStudent;
        }

        public void setPnStudent(String pnStudent) {
            this.pnStudent = pnStudent;
        }

        public String getPnTeacher() {
            return pnTeacher;
        }

        public void setPnTeacher(String pnTeacher) {
            this.pnTeacher = pnTeacher;
        }

        public String getPnDriver() {
            return pnDriver;
        }

        public void setPnDriver(String pnDriver) {
            this.pnDriver = pnDriver;
        }

        public String getPnCounsellor() {
            return pnCounsellor;
        }

        public void setPnCounsellor(String pnCounsellor) {
            this.pnCounsellor = pnCounsellor;
        }

        public String getRnSolo() {
            return rnSolo;
        }

        public void setRnSolo(String rnSolo) {
            this.rnSolo = rnSolo;
        }

        public String getRnStandard() {
            return rnStandard;
        }

        public void setRnStandard(String rnStandard) {
            this.rnStandard = rnStandard;
        }

        public String getRnTriple() {
            return rnTriple;
        }

        public void setRnTriple(String rnTriple) {
            this.rnTriple = rnTriple;
        }

        public String getRnFour() {
            return rnFour;
        }

        public void setRnFour(String rnFour) {
            this.rnFour = rnFour;
        }

        public String getRnSix() {
            return rnSix;
        }

        public void setRnSix(String rnSix) {
            this.rnSix = rnSix;
        }

        public String getPnFamilyBig() {
            return pnFamilyBig;
        }

        public void setPnFamilyBig(String pnFamilyBig) {
            this.pnFamilyBig = pnFamilyBig;
        }

        public String getPnFamilySmall() {
            return pnFamilySmall;
        }

        public void setPnFamilySmall(String pnFamilySmall) {
            this.pnFamilySmall = pnFamilySmall;
        }

    }
}
