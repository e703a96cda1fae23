/*
 * Carries one person's order entry: identity, contact, body and school details, an insurance code,
 * passport data and a list of ContactsBean contacts. Every value is a String except linkMan and
 * selectPath. Two constructors fill the scalar fields; the longer one adds passport, passportDate
 * and userNameSpell, which the shorter leaves null. Neither constructor sets linkMan or
 * selectPath, so both stay null until their setters run. The class and its nested contact type
 * both implement Serializable, so an order and its contacts can go through Java serialization
 * together.
 */
package com.elsanix.myframe.beans.homebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderWriterBean implements Serializable{

    /**
     * userName
     * 姓名
     */
    private String userName;

    /**
     * userTel
     * 手机号
     */
    private String userTel;

    /**
     * userCard
     * 身份证号
     */
    private String userCard;

    /**
     * userSex
     * 用户性别（0-男，1-女）
     */
    private String userSex;

    /**
     * hight
     * 身高
     */
    private String hight;

    /**
     * nation
     * 民族
     */
    private String nation;

    /**
     * age
     * 年龄
     */
    private String age;

    /**
     * school
     * 学校
     */
    private String school;

    /**
     * health
     * 健康状况
     */
    private String health;

    /**
     * linkMan
     * 联系人
     */
    private List<ContactsBean> linkMan;

    /**
     * userCardType
     * 证件类型
     */
    private String userCardType;

    /**
     * birthday
     * 生日
     */
    private String birthday;

    /**
     * pclass
     * 年级
     */
    private String pclass;

    /**
     * insurance
     * 0：不购买保险；1：购买保险
     */
    private String insurance;
    /**
     * Taken as the last argument by both constructors and stored apart from userCardType; nothing
     * here keeps the two consistent.
     */
    private String userCardTypeName;

    /**
     * Returns the stored list itself, not a copy, so edits the caller makes to it show up in this
     * bean.
     */
    public ArrayList<String> getSelectPath() {
        return selectPath;
    }

    public void setSelectPath(ArrayList<String> selectPath) {
        this.selectPath = selectPath;
    }

    /**
     * Typed as the concrete ArrayList, which implements Serializable.
     */
    private ArrayList<String> selectPath;

    /**
     * The setter accepts any text, including null; nothing checks the value against the two
     * documented codes.
     */
    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    /**
     * Stored with no format check and with no link to userCardType; the bean only keeps the text.
     */
    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getHight() {
        return hight;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * age and birthday are stored independently; nothing here derives one from the other or checks
     * that they agree.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    /**
     * Hands back the same list reference given to setLinkMan, so editing it edits this bean's
     * contacts.
     */
    public List<ContactsBean> getLinkMan() {
        return linkMan;
    }

    /**
     * Stores the reference as given, with no copy and no null check; an empty list and null are
     * both kept as they are.
     */
    public void setLinkMan(List<ContactsBean> linkMan) {
        this.linkMan = linkMan;
    }

    public String getUserCardType() {
        return userCardType;
    }

    public void setUserCardType(String userCardType) {
        this.userCardType = userCardType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPclass() {
        return pclass;
    }

    public void setPclass(String pclass) {
        this.pclass = pclass;
    }

    /**
     * Parameter order differs from field order: insurance comes right after health, followed by
     * birthday, userCardType, pclass and userCardTypeName, so positional arguments must follow
     * this list, not the field declarations. Example: a birthday passed in the tenth slot lands in
     * insurance.
     */
    public OrderWriterBean(String userName, String userTel, String userCard, String userSex, String hight, String nation,
                           String age, String school, String health, String insurance, String birthday, String userCardType,
                           String pclass, String userCardTypeName) {
        this.userName = userName;
        this.userTel = userTel;
        this.userCard = userCard;
        this.userSex = userSex;
        this.hight = hight;
        this.nation = nation;
        this.age = age;
        this.school = school;
        this.health = health;
        this.insurance = insurance;
        this.birthday = birthday;
        this.userCardType = userCardType;
        this.pclass = pclass;
        this.userCardTypeName = userCardTypeName;
    }

    public String getUserCardTypeName() {
        return userCardTypeName;
    }

    public void setUserCardTypeName(String userCardTypeName) {
        this.userCardTypeName = userCardTypeName;
    }

    private String passport;

    /**
     * Null when the fourteen-argument constructor was used, until setPassport runs; passportDate
     * and userNameSpell behave the same way.
     */
    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPassportDate() {
        return passportDate;
    }

    public void setPassportDate(String passportDate) {
        this.passportDate = passportDate;
    }

    private String passportDate;

    public String getUserNameSpell() {
        return userNameSpell;
    }

    public void setUserNameSpell(String userNameSpell) {
        this.userNameSpell = userNameSpell;
    }

    private String userNameSpell;
    /**
     * Takes the same first fourteen parameters, in the same order, as the shorter constructor,
     * then passport, passportDate and userNameSpell. It repeats every assignment instead of
     * calling the shorter form, so a new field has to be assigned in both.
     */
    public OrderWriterBean(String userName, String userTel, String userCard, String userSex, String hight, String nation,
                           String age, String school, String health, String insurance, String birthday, String userCardType,
                           String pclass, String userCardTypeName, String passport, String passportDate,
                           String userNameSpell) {

        this.userName = userName;
        this.userTel = userTel;
        this.userCard = userCard;
        this.userSex = userSex;
        this.hight = hight;
        this.nation = nation;
        this.age = age;
        this.school = school;
        this.health = health;
        this.insurance = insurance;
        this.birthday = birthday;
        this.userCardType = userCardType;
        this.pclass = pclass;
        this.userCardTypeName = userCardTypeName;
        this.passport = passport;
        this.passportDate = passportDate;
        this.userNameSpell = userNameSpell;
    }

    /**
     * Static nested, so a contact holds no reference to an enclosing OrderWriterBean and
     * serializes on its own; it has no no-argument constructor.
     */
    public static class ContactsBean implements Serializable{

        /**
         * linkName
         * 联系人姓名
         */
        private String linkName;

        /**
         * linkTel
         * 联系人手机号
         */
        private String linkTel;

        /**
         * linkEmail
         * 联系人邮箱
         */
        private String linkEmail;

        /**
         * relation
         * 与联系人关系
         */
        private String relation;

        /**
         * usercard
         * 证件号
         */
        private String usercard;

        /**
         * usercardtype
         * 证件类型
         */
        private String usercardtype;
        /**
         * The third parameter, inkEmail, is what fills linkEmail; this form leaves
         * usercardtypeName null.
         */
        public ContactsBean(String linkName, String linkTel, String inkEmail, String relation,String usercard,String usercardtype) {
            this.linkName = linkName;
            this.linkTel = linkTel;
            this.linkEmail = inkEmail;
            this.relation = relation;
            this.usercard = usercard;
            this.usercardtype = usercardtype;
        }

        /**
         * Null after the six-argument constructor until it is set here or passed to the
         * seven-argument one.
         */
        public String getUsercardtypeName() {
            return usercardtypeName;
        }

        public void setUsercardtypeName(String usercardtypeName) {
            this.usercardtypeName = usercardtypeName;
        }

        private String usercardtypeName;

        /**
         * Same as the six-argument form, with usercardtypeName added as the last argument.
         */
        public ContactsBean(String linkName, String linkTel, String inkEmail, String relation,String usercard,String usercardtype,String usercardtypeName) {
            this.linkName = linkName;
            this.linkTel = linkTel;
            this.linkEmail = inkEmail;
            this.relation = relation;
            this.usercard = usercard;
            this.usercardtype = usercardtype;
            this.usercardtypeName = usercardtypeName;
        }
        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public String getLinkEmail() {
            return linkEmail;
        }

        public void setLinkEmail(String linkEmail) {
            this.linkEmail = linkEmail;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getUsercard() {
            return usercard;
        }

        public void setUsercard(String usercard) {
            this.usercard = usercard;
        }

        public String getUsercardtype() {
            return usercardtype;
        }

        public void setUsercardtype(String usercardtype) {
            this.usercardtype = usercardtype;
        }
    }
}
