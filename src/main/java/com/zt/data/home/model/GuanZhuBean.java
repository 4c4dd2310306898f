/*
 * Holds seventeen String fields in one serializable object, each with a plain getter and setter.
 * They fall into three follow* values plus userSeq, six teacher* values and seven expert* values.
 * Nothing in the code ties the groups together, so one instance can carry teacher fields, expert
 * fields or both. Whichever group was not filled stays null. GuanZhuListBean collects these
 * objects into a list.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class GuanZhuBean implements Serializable {
    private String teacherDir;
    private String teacherLabel;
    private String teacherTit;
    private String teacherHead;
    private String teacherName;
    /**
     * No method here relates followType to the teacher or expert fields. It is stored and returned
     * exactly as given.
     */
    private String followObjSeq;
    private String followType;
    private String userSeq;
    private String followSeq;
    /**
     * teacherIntr has no expert counterpart, and expertNum and expertMsg have no teacher
     * counterpart. The two groups therefore do not match field for field.
     */
    private String teacherIntr;
    /**
     * These expert fields share names with ExpertBean, but this class neither extends nor wraps
     * it. Values must be copied one by one.
     */
    private String expertDir;
    private String expertHead;
    private String expertMsg;
    private String expertTit;
    private String expertNum;
    private String expertName;
    private String expertLabel;

    /**
     * Getters return the stored reference or null. No default text is substituted for a missing
     * value.
     */
    public String getFollowSeq() {
        return followSeq;
    }

    public void setFollowSeq(String followSeq) {
        this.followSeq = followSeq;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getFollowObjSeq() {
        return followObjSeq;
    }

    public void setFollowObjSeq(String followObjSeq) {
        this.followObjSeq = followObjSeq;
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

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertMsg() {
        return expertMsg;
    }

    public void setExpertMsg(String expertMsg) {
        this.expertMsg = expertMsg;
    }

    public String getExpertHead() {
        return expertHead;
    }

    public void setExpertHead(String expertHead) {
        this.expertHead = expertHead;
    }

    public String getExpertTit() {
        return expertTit;
    }

    public void setExpertTit(String expertTit) {
        this.expertTit = expertTit;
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

    public String getExpertNum() {
        return expertNum;
    }

    public void setExpertNum(String expertNum) {
        this.expertNum = expertNum;
    }
}
