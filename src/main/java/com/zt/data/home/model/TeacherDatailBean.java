/*
 * Gathers a teacher's string details plus two nested lists into one serializable object. Each
 * getter and setter stores or returns its field unchanged, with no validation and no defaults
 * beyond null.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class TeacherDatailBean implements Serializable {
    /**
     * followBool is kept as a string, not a boolean, so callers compare its text themselves and
     * must allow for null when it was never set.
     */
    private String followBool;
    private String teacherSeq;
    private String teacherName;
    private String teacherHead;
    private String teacherTit;
    private String teacherDir;
    private String teacherIntr;
    private String teacherLabel;
    /**
     * These two list fields have no access modifier, so code in the same package can read and
     * replace them directly without going through the setters.
     */
    List<TeacherZiZhiBean> teacherQualList;
    List<TeacherCourseBean> teacherCourseList;

    public String getFollowBool() {
        return followBool;
    }

    public void setFollowBool(String followBool) {
        this.followBool = followBool;
    }

    public String getTeacherSeq() {
        return teacherSeq;
    }

    public void setTeacherSeq(String teacherSeq) {
        this.teacherSeq = teacherSeq;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherHead() {
        return teacherHead;
    }

    public void setTeacherHead(String teacherHead) {
        this.teacherHead = teacherHead;
    }

    public String getTeacherTit() {
        return teacherTit;
    }

    public void setTeacherTit(String teacherTit) {
        this.teacherTit = teacherTit;
    }

    public String getTeacherDir() {
        return teacherDir;
    }

    public void setTeacherDir(String teacherDir) {
        this.teacherDir = teacherDir;
    }

    public String getTeacherIntr() {
        return teacherIntr;
    }

    public void setTeacherIntr(String teacherIntr) {
        this.teacherIntr = teacherIntr;
    }

    public String getTeacherLabel() {
        return teacherLabel;
    }

    public void setTeacherLabel(String teacherLabel) {
        this.teacherLabel = teacherLabel;
    }

    public List<TeacherZiZhiBean> getTeacherQualList() {
        return teacherQualList;
    }

    public void setTeacherQualList(List<TeacherZiZhiBean> teacherQualList) {
        this.teacherQualList = teacherQualList;
    }

    /**
     * Both list getters return the stored reference, so a list that was never set comes back null
     * and must be checked before iterating.
     */
    public List<TeacherCourseBean> getTeacherCourseList() {
        return teacherCourseList;
    }

    public void setTeacherCourseList(List<TeacherCourseBean> teacherCourseList) {
        this.teacherCourseList = teacherCourseList;
    }
}
