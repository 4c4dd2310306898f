/*
 * Holds twelve text fields for one answer entry, each with a plain getter and setter and no
 * validation. Fields named as counts or times, such as thankCount and cTime, are Strings. A caller
 * that needs numbers must parse them and must handle null for any unset field.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class YuerAnswerBean implements Serializable {
    private String headImgUrl;
    private String userAccount;
    private String answerContent;
    private String expertName;
    private String expertTit;
    /**
     * answerType sits beside three separate answer fields. Nothing here links the type value to
     * which of growAnswer, teachAnswer or healthAnswer is filled.
     */
    private String answerType;
    private String growAnswer;
    private String teachAnswer;
    private String healthAnswer;
    /**
     * The accessors add only get or set to this name, giving getcTime and setcTime.
     */
    private String cTime;
    /**
     * Kept as text, so comparing two counts as Strings orders "9" after "10".
     */
    private String thankCount;
    private String recordSeq;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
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

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getGrowAnswer() {
        return growAnswer;
    }

    public void setGrowAnswer(String growAnswer) {
        this.growAnswer = growAnswer;
    }

    public String getTeachAnswer() {
        return teachAnswer;
    }

    public void setTeachAnswer(String teachAnswer) {
        this.teachAnswer = teachAnswer;
    }

    public String getHealthAnswer() {
        return healthAnswer;
    }

    public void setHealthAnswer(String healthAnswer) {
        this.healthAnswer = healthAnswer;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getThankCount() {
        return thankCount;
    }

    public void setThankCount(String thankCount) {
        this.thankCount = thankCount;
    }

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }
}
