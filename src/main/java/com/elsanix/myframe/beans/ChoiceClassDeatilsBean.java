package com.elsanix.myframe.beans;

/**
 * 选课详情
 */
public class ChoiceClassDeatilsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status;
        private CourseBean course;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public static class CourseBean {

            private String id;
            private String courseName;
            private String courseImg;
            private String remark;
            private String courseInfo;
            private String teacherName;
            private String startTime;
            private String endTime;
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(String courseInfo) {
                this.courseInfo = courseInfo;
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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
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
