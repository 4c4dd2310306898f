/*
 * Holds the same eleven String fields as ExpertBean plus two more Strings and four typed lists, as
 * one serializable object. ExpertBean is not a supertype, so moving values between the two means
 * copying them field by field. The lists hold ExpertZiZhiBean, ExpertCaseBean, ExpertCourseBean
 * and ExpertAnswerBean items, and every field starts as null.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks into each list. Every list implementation and element type must
 * therefore be Serializable, or writing this object fails with NotSerializableException.
 */
public class ExpertDetailBean implements Serializable {
    private String expertDir;
    private String expertHead;
    private String expertLabel;
    private String expertMsg;
    private String expertTel;
    private String expertName;
    private String expertSex;
    private String expertSeq;
    private String expertTit;
    private String expertId;
    private String expertNum;
    /**
     * This is a String, not a boolean, so callers must compare its text. It is null when never
     * set.
     */
    private String followBool;
    /**
     * Also text: a count stored here is not parsed or checked, so it may hold any string or null.
     */
    private String thankCount;
    /**
     * Each list field starts as null, not empty, so code that iterates over one must check for
     * null first.
     */
    private List<ExpertZiZhiBean> expertQualList;
    private List<ExpertCaseBean> expertCaseList;
    private List<ExpertCourseBean> expertCourseList;
    private List<ExpertAnswerBean> answerList;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<ExpertAnswerBean> getAnswerList() {
        return answerList;
    }

    /**
     * Stores the given reference as is and accepts null. A later change to the caller's list is
     * seen here too.
     */
    public void setAnswerList(List<ExpertAnswerBean> answerList) {
        this.answerList = answerList;
    }

    public String getExpertNum() {
        return expertNum;
    }

    public void setExpertNum(String expertNum) {
        this.expertNum = expertNum;
    }

    public String getThankCount() {
        return thankCount;
    }

    public void setThankCount(String thankCount) {
        this.thankCount = thankCount;
    }

    public String getExpertSeq() {
        return expertSeq;
    }

    public void setExpertSeq(String expertSeq) {
        this.expertSeq = expertSeq;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertSex() {
        return expertSex;
    }

    public void setExpertSex(String expertSex) {
        this.expertSex = expertSex;
    }

    public String getExpertTel() {
        return expertTel;
    }

    public void setExpertTel(String expertTel) {
        this.expertTel = expertTel;
    }

    public String getExpertMsg() {
        return expertMsg;
    }

    public void setExpertMsg(String expertMsg) {
        this.expertMsg = expertMsg;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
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

    public String getFollowBool() {
        return followBool;
    }

    public void setFollowBool(String followBool) {
        this.followBool = followBool;
    }

    public List<ExpertZiZhiBean> getExpertQualList() {
        return expertQualList;
    }

    public void setExpertQualList(List<ExpertZiZhiBean> expertQualList) {
        this.expertQualList = expertQualList;
    }

    public List<ExpertCaseBean> getExpertCaseList() {
        return expertCaseList;
    }

    public void setExpertCaseList(List<ExpertCaseBean> expertCaseList) {
        this.expertCaseList = expertCaseList;
    }

    public List<ExpertCourseBean> getExpertCourseList() {
        return expertCourseList;
    }

    public void setExpertCourseList(List<ExpertCourseBean> expertCourseList) {
        this.expertCourseList = expertCourseList;
    }
}
