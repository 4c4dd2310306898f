/*
 * Holds one expert answer record: the expert's name, title, specialty and avatar, the reply text,
 * and the record's identifiers and state. It also holds four integer ratings with their evaluation
 * state. Every field is read and written only through its plain getter and setter, with no
 * validation or conversion, and times are kept as strings.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * Instances can go through Java serialization. No serialVersionUID is declared, so adding or
 * removing fields changes the computed one, and copies written before the change will not read
 * back.
 */
public class AnswerBean implements Serializable {
    private String answerType;
    private String appointSeq;//约定答复Seq
    private String expertName;//专家姓名
    private String expertTit;//专家职称
    private String expertLabel;//专家擅长领域
    private String expertHead;//专家头像
    private String answerContent;//回复内容
    private String recordSeq;//记录Seq
    private String recordState;//记录状态
    private String evaluateState;//评价状态
    /**
     * The four ratings are primitive ints, so an unset rating reads as 0 and cannot be told apart
     * from a real score of 0. The string fields read null instead.
     */
    private int mainEvaluate;//主评分
    private int growEvaluate;//生长评分
    private int teachEvaluate;//教育评分
    private int healthEvaluate;//健康评分
    /**
     * Both times are stored as raw strings; nothing here parses or compares them.
     */
    private String eTime;//更新时间
    private String cTime;//创建时间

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

    public String getExpertLabel() {
        return expertLabel;
    }

    public void setExpertLabel(String expertLabel) {
        this.expertLabel = expertLabel;
    }

    public String getExpertHead() {
        return expertHead;
    }

    public void setExpertHead(String expertHead) {
        this.expertHead = expertHead;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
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

    /**
     * geteTime and getcTime keep the lowercase letter after get, so bean introspection exposes the
     * properties eTime and cTime. Capitalising that letter would rename those properties.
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
}
