/*
 * Describes one expert's reply within AnswerDetailsBean.expertAnswerList. It holds the expert's
 * identity, the appointBool flag, the reply text and time, and attached extension records and
 * recommended products. It also carries thankState, answerType and an integer evaluation. Each
 * field maps one-to-one to a getter and setter with no checks.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取专家回复列表
 */

public class ExpertAmswerListBean implements Serializable {
    private String expertSeq;//专家Seq
    private String expertHead;//专家头像
    private String expertName;//专家名称
    private String expertTit;//专家职称
    private String expertLabel;//专家擅长领域
    /**
     * appointBool is a String, not a boolean, so it reads null rather than false when unset.
     */
    private String appointBool;//是否支持专家
    private String answerContent;//专家回复内容
    /**
     * recordExtList and reProductList are null until set, and an absent list is a different state
     * from an empty one.
     */
    private List<RecordExtBean> recordExtList;
    private List<ReProductBean> reProductList;//推荐商品
    private String answerTime;//回复时间
    private String thankState;
    private String answerType;

    /**
     * evaluate is a primitive int, so it reads 0 when unset, unlike the string fields.
     */
    private int evaluate;//评价状态

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    /**
     * The accessors are not grouped by field: the thankState pair sits between the reProductList
     * getter and setter, and the recordExtList pair comes last.
     */
    public List<ReProductBean> getReProductList() {
        return reProductList;
    }

    public String getThankState() {
        return thankState;
    }

    public void setThankState(String thankState) {
        this.thankState = thankState;
    }

    public void setReProductList(List<ReProductBean> reProductList) {
        this.reProductList = reProductList;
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

    public String getExpertLabel() {
        return expertLabel;
    }

    public void setExpertLabel(String expertLabel) {
        this.expertLabel = expertLabel;
    }

    public String getAppointBool() {
        return appointBool;
    }

    public void setAppointBool(String appointBool) {
        this.appointBool = appointBool;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
    public List<RecordExtBean> getRecordExtList() {
        return recordExtList;
    }

    public void setRecordExtList(List<RecordExtBean> recordExtList) {
        this.recordExtList = recordExtList;
    }
}
