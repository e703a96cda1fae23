package com.elsanix.myframe.beans.mytripbean;

/**
 * 行程联系人
 */
public class LookLinkManBean {

    private String userType;  // 1 辅导员，2 指挥与景点、餐点联系人，3 其他
    private String description;  // Z 指挥中心，J 景点，C 餐点
    private String name;
    private String title;
    private String tel;
    private String headImage;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
