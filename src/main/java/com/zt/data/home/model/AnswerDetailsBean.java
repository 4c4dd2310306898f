/*
 * Carries the detail of one consultation as returned by GetYiTiWenNewDetail. It holds the booking
 * and record identifiers, the times, the booked expert as one AppointExpertBean, and the replies
 * as a list of ExpertAmswerListBean. It also keeps the four ratings with their evaluation text and
 * state. It repeats most of AnswerBean's fields but moves the expert details into the nested
 * appointExpert and adds evaluateContent.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取专家回复新的详情
 */

public class AnswerDetailsBean implements Serializable {
    private String appointSeq;//预约Seq
    private String eTime;//更新时间
    private String cTime;//创建时间
    /**
     * appointExpert holds a single expert, kept apart from the experts listed in expertAnswerList.
     */
    private AppointExpertBean appointExpert;
    /**
     * Both nested members are null until set, so code walking expertAnswerList has to check for
     * null as well as for an empty list.
     */
    private List<ExpertAmswerListBean> expertAnswerList;
    private String recordSeq;//记录Seq
    private String answerContent;
    private String recordState;//记录状态
    private String evaluateState;//评价状态
    /**
     * The ratings are primitive ints and read 0 when never set, while evaluateContent and the
     * other strings read null.
     */
    private int mainEvaluate;//主评分
    private int growEvaluate;//生长评分
    private int teachEvaluate;//教育评分
    private int healthEvaluate;//健康评分
    private String evaluateContent;//评价内容
    private String answerType;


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
     * geteTime and getcTime keep the field's lowercase letter, so introspection names the
     * properties eTime and cTime.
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

    public void setExpertAnswerList(List<ExpertAmswerListBean> expertAnswerList) {
        this.expertAnswerList = expertAnswerList;
    }
}
