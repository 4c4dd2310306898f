/*
 * Holds recordSeq, recordState and evaluateState as Strings, four int *Evaluate values, and the
 * eTime and cTime Strings, in one serializable object with plain accessors. The int fields start
 * at 0 and the Strings at null. No method validates them or relates them to each other.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class MyZiXunBean implements Serializable {
    private String recordSeq;
    private String recordState;
    private String evaluateState;
    /**
     * Primitive ints cannot be null, so a value never set reads as 0 and cannot be told apart from
     * a stored 0. No range is enforced.
     */
    private int mainEvaluate;
    private int growEvaluate;
    private int teachEvaluate;
    private int healthEvaluate;
    private String eTime;
    private String cTime;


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
     * geteTime and getcTime keep the field's lowercase letter after "get", so introspection
     * derives the property names eTime and cTime.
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
