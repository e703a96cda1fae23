package com.elsanix.myframe.beans;

/**
 * 注册信息（按字段名发送）
 */
public class RegisterBean {

    private String tel;
    private String code;
    private String pwd;
    private String trueName;
    private int age;
    private String sex;
    private String usercard;
    private String school;
    private String major;
    private String resume;
    private String usercardType;
    private String grade;
    private String education;
    private String department;
    private String address;
    private int job;
    private String bankCard;
    private String addressOpening;
    private String openingBank;
    private String openingBankBranch;

    private RegisterBean(Builder builder) {
        tel = builder.tel;
        code = builder.code;
        pwd = builder.pwd;
        trueName = builder.trueName;
        age = builder.age;
        sex = builder.sex;
        usercard = builder.usercard;
        school = builder.school;
        major = builder.major;
        resume = builder.resume;
        usercardType = builder.usercardType;
        grade = builder.grade;
        education = builder.education;
        department = builder.department;
        address = builder.address;
        job = builder.job;
        bankCard = builder.bankCard;
        addressOpening = builder.addressOpening;
        openingBank = builder.openingBank;
        openingBankBranch = builder.openingBankBranch;
    }

    public static class Builder {

        private String tel;
        private String code;
        private String pwd;
        private String trueName;
        private int age;
        private String sex;
        private String usercard;
        private String school;
        private String major;
        private String resume;
        private String usercardType;
        private String grade;
        private String education;
        private String department;
        private String address;
        private String bankCard;
        private String addressOpening;
        private String openingBank;
        private String openingBankBranch;
        private int job;

        public Builder tel(String tel) {
            this.tel = tel;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder pwd(String pwd) {
            this.pwd = pwd;
            return this;
        }

        public Builder trueName(String trueName) {
            this.trueName = trueName;
            return this;
        }

        public Builder age(int age) {
            this.age = age;
            return this;
        }

        public Builder sex(String sex) {
            this.sex = sex;
            return this;
        }

        public Builder usercard(String usercard) {
            this.usercard = usercard;
            return this;
        }

        public Builder school(String school) {
            this.school = school;
            return this;
        }

        public Builder major(String major) {
            this.major = major;
            return this;
        }

        public Builder resume(String resume) {
            this.resume = resume;
            return this;
        }

        public Builder usercardType(String usercardType) {
            this.usercardType = usercardType;
            return this;
        }

        public Builder grade(String grade) {
            this.grade = grade;
            return this;
        }

        public Builder education(String education) {
            this.education = education;
            return this;
        }

        public Builder department(String department) {
            this.department = department;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder job(int job) {
            this.job = job;
            return this;
        }

        public Builder bankCard(String bankCard) {
            this.bankCard = bankCard;
            return this;
        }

        public Builder addressOpening(String addressOpening) {
            this.addressOpening = addressOpening;
            return this;
        }

        public Builder openingBank(String openingBank) {
            this.openingBank = openingBank;
            return this;
        }

        public Builder openingBankBranch(String openingBankBranch) {
            this.openingBankBranch = openingBankBranch;
            return this;
        }

        public RegisterBean build() {
            return new RegisterBean(this);
        }
    }
}
