/*
 * Groups user fields, answer text, state strings, four int evaluation flags, count strings and two
 * nested lists into one serializable object. Each private field is read and written only through
 * its own getter and setter, which pass the value through unchanged with no checks or derived
 * state. No accessor depends on another, so calls may come in any order. Unset strings, objects
 * and lists read back as null, while the int fields read back as 0.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and streams written before that change will no
 * longer read back.
 */
public class SheQuAnswerDetailsBean implements Serializable {
    /**
     * The getter hands back this same list object, not a copy, so a caller that adds or removes
     * entries through it changes this bean; the list is null until setHelpingList is called.
     */
    private List<HelpUserBean> helpingList;//正在帮助的用户
    private String userAccount;
    private String userName;
    private String userParent;
    private String recordSeq;
    private String answerContent;
    private String recordState;
    private AppointExpertBean appointExpert;
    private String evaluateState;
    private String openId;
    private String unionId;
    private String nickName;
    private String headImgUrl;
    /**
     * The four evaluation fields are primitive ints, so one that was never set reports 0, and the
     * getter alone cannot tell a missing value from an explicit 0.
     */
    private int mainEvaluate;//是否解决问题
    private int growEvaluate;//是否给予成长鼓励
    private int teachEvaluate;//给予有效指导
    private int healthEvaluate;//有效干预
    private String evaluateContent;
    private String answerType;
    private String appointSeq;
    private String eTime;
    private String cTime;
    /**
     * Serializing this bean also writes appointExpert and every list element, so those types must
     * be serializable as well or writeObject throws NotSerializableException.
     */
    private List<ExpertAmswerListBean> expertAnswerList;
    private String recordPush;
    private String pushNum;
    private String unlockState;
    /**
     * growCount, teachCount and healthCount are strings, so arithmetic needs parsing by the
     * caller, who must handle null; Integer.parseInt(null) throws NumberFormatException.
     */
    private String growCount;
    private String teachCount;
    private String healthCount;

    public List<HelpUserBean> getHelpingList() {
        return helpingList;
    }

    public void setHelpingList(List<HelpUserBean> helpingList) {
        this.helpingList = helpingList;
    }

    public String getUnlockState() {
        return unlockState;
    }

    public void setUnlockState(String unlockState) {
        this.unlockState = unlockState;
    }

    public String getRecordPush() {
        return recordPush;
    }

    public void setRecordPush(String recordPush) {
        this.recordPush = recordPush;
    }

    public String getPushNum() {
        return pushNum;
    }

    public void setPushNum(String pushNum) {
        this.pushNum = pushNum;
    }

    public String getGrowCount() {
        return growCount;
    }

    public void setGrowCount(String growCount) {
        this.growCount = growCount;
    }

    public String getTeachCount() {
        return teachCount;
    }

    public void setTeachCount(String teachCount) {
        this.teachCount = teachCount;
    }

    public String getHealthCount() {
        return healthCount;
    }

    public void setHealthCount(String healthCount) {
        this.healthCount = healthCount;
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

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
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

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getRecordState() {
        return recordState;
    }

    public void setRecordState(String recordState) {
        this.recordState = recordState;
    }

    public String getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(String evaluateState) {
        this.evaluateState = evaluateState;
    }

    public int getMainEvaluate() {
        return mainEvaluate;
    }

    public void setMainEvaluate(int mainEvaluate) {
        this.mainEvaluate = mainEvaluate;
    }

    public int getGrowEvaluate() {
        return growEvaluate;
    }

    public void setGrowEvaluate(int growEvaluate) {
        this.growEvaluate = growEvaluate;
    }

    public int getTeachEvaluate() {
        return teachEvaluate;
    }

    public void setTeachEvaluate(int teachEvaluate) {
        this.teachEvaluate = teachEvaluate;
    }

    public int getHealthEvaluate() {
        return healthEvaluate;
    }

    public void setHealthEvaluate(int healthEvaluate) {
        this.healthEvaluate = healthEvaluate;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getAppointSeq() {
        return appointSeq;
    }

    public void setAppointSeq(String appointSeq) {
        this.appointSeq = appointSeq;
    }

    /**
     * The accessor names keep the field's lowercase first letter, so JavaBeans naming derives the
     * property eTime from geteTime, matching the field; a getter named getETime would yield ETime
     * instead.
     */
    public String geteTime() {
        return eTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public AppointExpertBean getAppointExpert() {
        return appointExpert;
    }

    public void setAppointExpert(AppointExpertBean appointExpert) {
        this.appointExpert = appointExpert;
    }

    public List<ExpertAmswerListBean> getExpertAnswerList() {
        return expertAnswerList;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show here, and
     * passing null clears it.
     */
    public void setExpertAnswerList(List<ExpertAmswerListBean> expertAnswerList) {
        this.expertAnswerList = expertAnswerList;
    }
}
