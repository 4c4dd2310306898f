/*
 * Holds one course summary: an identifier and name, two int counters, relationType, two parallel
 * groups of teacher and expert fields, and an introduce text. Every member is a private field with
 * a plain getter and setter. Nothing validates or links the fields, so Strings start null and the
 * counters start at 0.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape.
 * Changing the field set breaks reading older serialized instances.
 */
public class CourseBean implements Serializable {
    private String courseSeq;
    private String courseName;
    /**
     * totalCount and readCount are ints, so an unset count reads as 0 and looks the same as a real
     * 0. Nothing keeps readCount at or below totalCount: totalCount 10 with readCount 12 is stored
     * as given.
     */
    private int totalCount;
    private int readCount;
    /**
     * relationType is plain text. This class never reads it to choose between the teacher and
     * expert fields, so both groups can be filled at once.
     */
    private String relationType;
    /**
     * The teacher group is Head, Name and Tit here, plus Image, teacher, Seq, Dir and Label below.
     * The expert group repeats Head, Name, Tit, Seq, Dir and Label but has no Image and no plain
     * expert field.
     */
    private String teacherHead;
    private String teacherName;
    private String teacherTit;
    private String expertHead;
    private String expertName;
    private String expertTit;
    private String teacherImage;
    private String teacher;
    private String teacherSeq;
    private String teacherDir;
    private String teacherLabel;
    /**
     * These expert fields are declared apart from expertHead, expertName and expertTit above, so
     * filling one expert entry means setting both blocks.
     */
    private String expertSeq;
    private String expertDir;
    private String expertLabel;
    private String introduce;

    public String getCourseSeq() {
        return courseSeq;
    }

    public void setCourseSeq(String courseSeq) {
        this.courseSeq = courseSeq;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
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

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherSeq() {
        return teacherSeq;
    }

    public void setTeacherSeq(String teacherSeq) {
        this.teacherSeq = teacherSeq;
    }

    public String getTeacherDir() {
        return teacherDir;
    }

    public void setTeacherDir(String teacherDir) {
        this.teacherDir = teacherDir;
    }

    public String getTeacherLabel() {
        return teacherLabel;
    }

    public void setTeacherLabel(String teacherLabel) {
        this.teacherLabel = teacherLabel;
    }

    public String getExpertSeq() {
        return expertSeq;
    }

    public void setExpertSeq(String expertSeq) {
        this.expertSeq = expertSeq;
    }

    public String getExpertDir() {
        return expertDir;
    }

    public void setExpertDir(String expertDir) {
        this.expertDir = expertDir;
    }

    public String getExpertLabel() {
        return expertLabel;
    }

    public void setExpertLabel(String expertLabel) {
        this.expertLabel = expertLabel;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
