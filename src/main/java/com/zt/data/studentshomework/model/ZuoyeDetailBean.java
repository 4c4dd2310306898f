/*
 * Serializable detail record for a single homework task that mixes String fields with three double
 * timing fields. All fields are reached through plain getters and setters that store and return
 * values unchanged. It repeats most ZuoyeBean fields and adds the timing values, taskLineSeq and
 * knowledgeSeq. It has no taskTime, respondAnswer or taskBool, so data moved between the two beans
 * must be mapped field by field.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

/**
 * Like ZuoyeBean, it declares no serialVersionUID. Changing the field set changes the computed
 * serialization id, and instances serialized earlier can then no longer be read.
 */
public class ZuoyeDetailBean implements Serializable {
    private String taskRelationSeq; //任务关系序号
    private String taskType;
    private String taskMessage;
    private String taskContent;
    private String taskAnswer;

    private String cTime;
    private String taskState;

    private String stage;

    private String ordStyle;
    /**
     * Primitive double, so an unset value reads as 0.0 rather than null, and callers cannot tell a
     * missing value from zero.
     */
    private double intervalTime;
    private String ordType;
    /**
     * Has the same 0.0 default as intervalTime; the bean enforces no unit or range.
     */
    private double answerTime;
    /**
     * Also defaults to 0.0; negative or fractional values are stored as given.
     */
    private double flickerTime;
    /**
     * Present in this detail bean only, not in ZuoyeBean.
     */
    private String taskLineSeq;
    /**
     * Also found only here; kept as a String with no format check.
     */
    private String knowledgeSeq;
    private String beadType;
    private String beadLogic;
    private String ordLogic;
    private String taskSeq;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getOrdStyle() {
        return ordStyle;
    }

    public void setOrdStyle(String ordStyle) {
        this.ordStyle = ordStyle;
    }

    /**
     * Returns the raw stored double with no rounding or unit conversion.
     */
    public double getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(double intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getOrdType() {
        return ordType;
    }

    public void setOrdType(String ordType) {
        this.ordType = ordType;
    }

    public double getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(double answerTime) {
        this.answerTime = answerTime;
    }

    public double getFlickerTime() {
        return flickerTime;
    }

    public void setFlickerTime(double flickerTime) {
        this.flickerTime = flickerTime;
    }

    public String getTaskLineSeq() {
        return taskLineSeq;
    }

    public void setTaskLineSeq(String taskLineSeq) {
        this.taskLineSeq = taskLineSeq;
    }

    public String getKnowledgeSeq() {
        return knowledgeSeq;
    }

    public void setKnowledgeSeq(String knowledgeSeq) {
        this.knowledgeSeq = knowledgeSeq;
    }

    public String getBeadType() {
        return beadType;
    }

    public void setBeadType(String beadType) {
        this.beadType = beadType;
    }

    public String getBeadLogic() {
        return beadLogic;
    }

    public void setBeadLogic(String beadLogic) {
        this.beadLogic = beadLogic;
    }

    public String getOrdLogic() {
        return ordLogic;
    }

    public void setOrdLogic(String ordLogic) {
        this.ordLogic = ordLogic;
    }

    public String getTaskSeq() {
        return taskSeq;
    }

    public void setTaskSeq(String taskSeq) {
        this.taskSeq = taskSeq;
    }

    public String getTaskRelationSeq() {
        return taskRelationSeq;
    }

    public void setTaskRelationSeq(String taskRelationSeq) {
        this.taskRelationSeq = taskRelationSeq;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskMessage() {
        return taskMessage;
    }

    public void setTaskMessage(String taskMessage) {
        this.taskMessage = taskMessage;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskAnswer() {
        return taskAnswer;
    }

    public void setTaskAnswer(String taskAnswer) {
        this.taskAnswer = taskAnswer;
    }

    /**
     * Named with a lowercase c to match the cTime field, which gives the JavaBeans property name
     * cTime. Keep this spelling so reflective mapping stays aligned with ZuoyeBean.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }
}
