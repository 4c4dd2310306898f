/*
 * Serializable record of one homework task, held as a flat set of String fields. Each field has a
 * plain getter and setter with no validation, conversion or default, so every property is null
 * until it is set. Several fields share names with ZuoyeDetailBean, but this bean keeps its time
 * value as text rather than as numbers. ZuoyeListBean carries these records as a list.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class structure.
 * Adding, removing or retyping a field makes instances serialized earlier unreadable.
 */
public class ZuoyeBean implements Serializable {
    private String taskContent;
    private String taskAnswer;

    /**
     * Held as text; any parsing into a number or a time is left to callers.
     */
    private String taskTime;
    /**
     * Stored beside taskAnswer as a separate value; the bean never compares them or derives one
     * from the other.
     */
    private String respondAnswer;
    private String stage;
    private String beadType;
    private String beadLogic;
    private String ordStyle;
    private String ordType;
    private String ordLogic;
    /**
     * Stored as a String rather than a boolean, so callers must interpret its text themselves.
     */
    private String taskBool;

    /**
     * taskSeq and taskRelationSeq are independent fields; setting one leaves the other unchanged.
     */
    private String taskSeq;

    private String taskRelationSeq;
    private String taskType;
    private String taskMessage;
    private String cTime;
    private String taskState;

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

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public String getRespondAnswer() {
        return respondAnswer;
    }

    public void setRespondAnswer(String respondAnswer) {
        this.respondAnswer = respondAnswer;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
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

    public String getOrdStyle() {
        return ordStyle;
    }

    public void setOrdStyle(String ordStyle) {
        this.ordStyle = ordStyle;
    }

    public String getOrdType() {
        return ordType;
    }

    public void setOrdType(String ordType) {
        this.ordType = ordType;
    }

    public String getOrdLogic() {
        return ordLogic;
    }

    public void setOrdLogic(String ordLogic) {
        this.ordLogic = ordLogic;
    }

    public String getTaskBool() {
        return taskBool;
    }

    public void setTaskBool(String taskBool) {
        this.taskBool = taskBool;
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

    /**
     * The lowercase c after get follows the field name cTime, and under JavaBeans rules the
     * derived property name is cTime. Renaming these accessors changes that name for any
     * reflective mapper.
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
