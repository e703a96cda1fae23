package com.elsanix.myframe.beans;

import java.util.ArrayList;

/**
 * 用户资料
 */
public class UserInfoBean {

    private String userIcon;
    private String userName;
    private String userSex;
    private String isConcern;
    private String userInterest;
    private String userSchool;
    private String userSignature;
    private UserShareBean userShare;
    private ArrayList<FollowCircleBean> followCircle;

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getIsConcern() {
        return isConcern;
    }

    public String getUserInterest() {
        return userInterest;
    }

    public String getUserSchool() {
        return userSchool;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public UserShareBean getUserShare() {
        return userShare;
    }

    public ArrayList<FollowCircleBean> getFollowCircle() {
        return followCircle;
    }

    public static class UserShareBean {

        private String circle;
        private String title;
        private ArrayList<ImageBean> img;
        private String remark;
        private String introduceNick;
        private String createDate;
        private String tag;
        private String introduceIco;
        private String pageView;
        private String commentCount;
        private String newsID;

        public String getCircle() {
            return circle;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<ImageBean> getImg() {
            return img;
        }

        public String getRemark() {
            return remark;
        }

        public String getIntroduceNick() {
            return introduceNick;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTag() {
            return tag;
        }

        public String getIntroduceIco() {
            return introduceIco;
        }

        public String getPageView() {
            return pageView;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getNewsID() {
            return newsID;
        }
    }

    public static class FollowCircleBean {

        private String circleId;
        private String circleName;
        private String circleIcon;

        public String getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getCircleIcon() {
            return circleIcon;
        }
    }
}
