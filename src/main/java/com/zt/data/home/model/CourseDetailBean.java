/*
 * Holds one course's detail: name, detail text, a teacher image, relationType, teacher and expert
 * Seq, Head, Name and Tit fields, and a courseChapterList of MuLuBean entries. Apart from the
 * list, every field is a String with an unchecked getter and setter, and all are null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {
    private String courseName;
    /**
     * The chapter list is null until set, not empty. The setter keeps the caller's list object, so
     * later changes to that list show through here.
     */
    private List<MuLuBean> courseChapterList;
    /**
     * Unlike CourseBean, this class has no Dir or Label fields for either person and no counters,
     * and the teacher image is its only image field.
     */
    private String teacherImage;
    private String courseDetails;
    private String relationType;
    private String teacherSeq;
    /**
     * The teacher and expert groups are filled independently, and relationType is never consulted
     * to clear one of them.
     */
    private String teacherHead;
    private String teacherName;
    private String teacherTit;
    private String expertSeq;
    private String expertHead;
    private String expertName;
    private String expertTit;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<MuLuBean> getCourseChapterList() {
        return courseChapterList;
    }

    public void setCourseChapterList(List<MuLuBean> courseChapterList) {
        this.courseChapterList = courseChapterList;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(String courseDetails) {
        this.courseDetails = courseDetails;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getTeacherSeq() {
        return teacherSeq;
    }

    public void setTeacherSeq(String teacherSeq) {
        this.teacherSeq = teacherSeq;
    }

    public String getTeacherHead() {
        return teacherHead;
    }

    public void setTeacherHead(String teacherHead) {
        this.teacherHead = teacherHead;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherTit() {
        return teacherTit;
    }

    public void setTeacherTit(String teacherTit) {
        this.teacherTit = teacherTit;
    }

    public String getExpertSeq() {
        return expertSeq;
    }

    public void setExpertSeq(String expertSeq) {
        this.expertSeq = expertSeq;
    }

    public String getExpertHead() {
        return expertHead;
    }

    public void setExpertHead(String expertHead) {
        this.expertHead = expertHead;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertTit() {
        return expertTit;
    }

    public void setExpertTit(String expertTit) {
        this.expertTit = expertTit;
    }
}
