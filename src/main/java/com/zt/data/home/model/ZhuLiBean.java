/*
 * Serializable data holder for one entry made of thirteen String fields: unionId, recordSeq,
 * assistanceSeq, assistanceState, lTime, oTime, helpCount, answerContent, nickName, headImgUrl,
 * userAccount, userName and userParent. Each field has only a plain getter and setter with no
 * checks or conversion, so every value is null until it is set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ZhuLiBean implements Serializable {

    private String unionId;
    private String recordSeq;
    private String assistanceState;
    private String lTime;
    private String oTime;
    /**
     * helpCount is held as a String and not as a number, so any sum or comparison on it needs the
     * caller to parse it and to handle null or non-numeric text.
     */
    private String helpCount;
    private String answerContent;
    private String nickName;
    private String headImgUrl;
    private String userAccount;
    private String userName;
    private String userParent;
    private String assistanceSeq;

    public String getAssistanceSeq() {
        return assistanceSeq;
    }

    public void setAssistanceSeq(String assistanceSeq) {
        this.assistanceSeq = assistanceSeq;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }

    public String getAssistanceState() {
        return assistanceState;
    }

    public void setAssistanceState(String assistanceState) {
        this.assistanceState = assistanceState;
    }

    /**
     * The accessor is spelled getlTime and not getLTime, so JavaBeans introspection reports the
     * property as lTime, matching the field; getoTime works the same way for oTime.
     */
    public String getlTime() {
        return lTime;
    }

    public void setlTime(String lTime) {
        this.lTime = lTime;
    }

    public String getoTime() {
        return oTime;
    }

    public void setoTime(String oTime) {
        this.oTime = oTime;
    }

    public String getHelpCount() {
        return helpCount;
    }

    public void setHelpCount(String helpCount) {
        this.helpCount = helpCount;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserParent() {
        return userParent;
    }

    public void setUserParent(String userParent) {
        this.userParent = userParent;
    }
}
