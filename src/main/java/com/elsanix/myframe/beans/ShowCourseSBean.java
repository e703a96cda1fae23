package com.elsanix.myframe.beans;

import java.util.List;

/**
 * 星火选课：课程列表与筛选条件
 */
public class ShowCourseSBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageTotal;
        private List<ProvinceListBean> provinceList;
        private List<SubjectListBean> subjectList;
        private List<String> dateList;
        private List<CourseListBean> courseList;

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<ProvinceListBean> provinceList) {
            this.provinceList = provinceList;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        public List<String> getDateList() {
            return dateList;
        }

        public void setDateList(List<String> dateList) {
            this.dateList = dateList;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public static class ProvinceListBean {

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

        public static class SubjectListBean {

            private String id;
            private String subjectName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }

        public static class CourseListBean {

            private String id;
            private String courseName;
            private String courseImg;
            private String teacherName;
            private String startTime;
            private String address;
            private String hasApplyCount;
            private String applyCount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getApplyCount() {
                return applyCount;
            }

            public void setApplyCount(String applyCount) {
                this.applyCount = applyCount;
            }
        }
    }
}
