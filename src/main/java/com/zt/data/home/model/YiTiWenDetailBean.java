/*
 * Serializable data holder for one detail record, built from three parallel groups of fields:
 * health, teach and grow. Each group has a sequence string, an int score, an answer string and its
 * own time string (hTime, tTime, gTime). Beside them sit an overall mainEvaluate score, evaluation
 * text with eTime, a cTime, two state strings and two lists. Every field is reached only through a
 * plain getter and setter with no checks or conversion, so each value stays exactly as the caller
 * or a deserializer set it.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class YiTiWenDetailBean implements Serializable {

    private String recordSeq;
    private String healthSeq;
    /**
     * The int scores read 0 until set, so callers cannot tell an unset score from a real score of
     * 0; the String and List fields read null instead.
     */
    private int healthEvaluate;
    private String teachSeq;
    private int teachEvaluate;
    private String growSeq;
    private int growEvaluate;
    private int mainEvaluate;
    /**
     * These time fields start with one lowercase letter before an uppercase one, and their
     * accessors are spelled gethTime, settTime and so on. JavaBeans introspection then names the
     * property hTime, which matches the field, whereas getHTime would give the property name
     * HTime.
     */
    private String hTime;
    private String tTime;
    private String healthAnswer;
    private String teachAnswer;
    private String growAnswer;
    private String evaluateContent;
    private String eTime;
    private String cTime;
    private String gTime;
    private String recordState;
    private String evaluateState;

    /**
     * Both lists are stored and returned as the same reference that was passed in, so changes the
     * caller makes to a list show through this bean.
     */
    private List<TuiJIanProductBean> reProductList;
    private List<RecordTiBean> recordList;

    public List<RecordTiBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordTiBean> recordList) {
        this.recordList = recordList;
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

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    /**
     * Same lowercase-after-get spelling as gethTime, which keeps the property name equal to the
     * field eTime; getcTime follows the same pattern.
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

    public String getGrowAnswer() {
        return growAnswer;
    }

    public void setGrowAnswer(String growAnswer) {
        this.growAnswer = growAnswer;
    }

    public String getGrowSeq() {
        return growSeq;
    }

    public void setGrowSeq(String growSeq) {
        this.growSeq = growSeq;
    }

    public String getgTime() {
        return gTime;
    }

    public void setgTime(String gTime) {
        this.gTime = gTime;
    }

    public String getTeachAnswer() {
        return teachAnswer;
    }

    public void setTeachAnswer(String teachAnswer) {
        this.teachAnswer = teachAnswer;
    }

    public String getTeachSeq() {
        return teachSeq;
    }

    public void setTeachSeq(String teachSeq) {
        this.teachSeq = teachSeq;
    }

    public String gettTime() {
        return tTime;
    }

    public void settTime(String tTime) {
        this.tTime = tTime;
    }

    public String getHealthAnswer() {
        return healthAnswer;
    }

    public void setHealthAnswer(String healthAnswer) {
        this.healthAnswer = healthAnswer;
    }

    public String getHealthSeq() {
        return healthSeq;
    }

    public void setHealthSeq(String healthSeq) {
        this.healthSeq = healthSeq;
    }

    public String gethTime() {
        return hTime;
    }

    public void sethTime(String hTime) {
        this.hTime = hTime;
    }

    public List<TuiJIanProductBean> getReProductList() {
        return reProductList;
    }

    public void setReProductList(List<TuiJIanProductBean> reProductList) {
        this.reProductList = reProductList;
    }


}
