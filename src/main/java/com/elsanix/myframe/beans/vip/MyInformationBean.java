package com.elsanix.myframe.beans.vip;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人信息
 */
public class MyInformationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String headImage;
        private String nickName;
        private String trueName;
        private String age;
        private String circleCount;
        private String signature;
        private String sex;
        private String userTel;
        private String school;
        private String ethnic;
        private String speciality;
        private String email;
        private String address;
        private String education;
        private String major;
        private String grade;
        private String department;
        private String job;
        private String bankCard;
        private String addressOpening;
        private String openingBank;
        private String openingBankBranch;
        private String usercard;
        private String mdDate;
        private ArrayList<award> awardJob;
        private ArrayList<Inter> interest;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCircleCount() {
            return circleCount;
        }

        public void setCircleCount(String circleCount) {
            this.circleCount = circleCount;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserTel() {
            return userTel;
        }

        public void setUserTel(String userTel) {
            this.userTel = userTel;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getEthnic() {
            return ethnic;
        }

        public void setEthnic(String ethnic) {
            this.ethnic = ethnic;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getAddressOpening() {
            return addressOpening;
        }

        public void setAddressOpening(String addressOpening) {
            this.addressOpening = addressOpening;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getOpeningBankBranch() {
            return openingBankBranch;
        }

        public void setOpeningBankBranch(String openingBankBranch) {
            this.openingBankBranch = openingBankBranch;
        }

        public String getUsercard() {
            return usercard;
        }

        public void setUsercard(String usercard) {
            this.usercard = usercard;
        }

        public String getMdDate() {
            return mdDate;
        }

        public void setMdDate(String mdDate) {
            this.mdDate = mdDate;
        }

        public ArrayList<award> getAwardJob() {
            return awardJob;
        }

        public void setAwardJob(ArrayList<award> awardJob) {
            this.awardJob = awardJob;
        }

        public ArrayList<Inter> getInterest() {
            return interest;
        }

        public void setInterest(ArrayList<Inter> interest) {
            this.interest = interest;
        }

        public static class award implements Serializable {

            private String awardJobTitle;

            public String getAwardJobTitle() {
                return awardJobTitle;
            }

            public void setAwardJobTitle(String awardJobTitle) {
                this.awardJobTitle = awardJobTitle;
            }
        }

        public static class Inter implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
