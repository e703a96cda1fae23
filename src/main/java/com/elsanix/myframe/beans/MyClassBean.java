package com.elsanix.myframe.beans;

import java.util.List;

/**
 * 我的选课
 */
public class MyClassBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageTotal;
        private List<CourseApplyListBean> courseApplyList;

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<CourseApplyListBean> getCourseApplyList() {
            return courseApplyList;
        }

        public void setCourseApplyList(List<CourseApplyListBean> courseApplyList) {
            this.courseApplyList = courseApplyList;
        }

        public static class CourseApplyListBean {

            private String id;
            private String courseId;
            private String courseName;
            private String courseImg;
            private String teacherName;
            private String startTime;
            private String address;
            private String hasApplyCount;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseImg() {
                return courseImg;
            }

            public void setCourseImg(String courseImg) {
                this.courseImg = courseImg;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHasApplyCount() {
                return hasApplyCount;
            }

            public void setHasApplyCount(String hasApplyCount) {
                this.hasApplyCount = hasApplyCount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
