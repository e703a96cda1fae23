package com.elsanix.myframe.beans.mytripbean;

/**
 * 课程任务详情：课程名、安全须知、内容、视频与语音
 */
public class TripCourseTaskedBean {

    private String coursesName;
    private String safeNote;
    private String remark;
    private String videoImg;
    private String videoUrl;
    private String voice;

    public String getCoursesName() {
        return coursesName;
    }

    public void setCoursesName(String coursesName) {
        this.coursesName = coursesName;
    }

    public String getSafeNote() {
        return safeNote;
    }

    public void setSafeNote(String safeNote) {
        this.safeNote = safeNote;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
