/*
 * Describes one task: its type code, the points it awards, its progress toward a total, and the
 * text for its description and button. RenWuListBean holds a list of these. currentIntegral and
 * missionButton are declared below the accessors that use them, which Java permits.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class RenWuBean implements Serializable {
    private String missionSeq;//任务流水号
    /**
     * The type is a String of single digits, so compare against "2" as text, not the number 2.
     */
    private String missionType;//任务类型 0:注册 1：登录 2:签到 3:收藏 4:分享 5:资讯阅读 6:积分兑换 7:免费课程 8:0元购 9:留言
    private int integral;//积分
    private int totalIntegral;//总积分
    private String missionMsg;//任务描述
    private String missionSketch;//任务简述

    public int getCurrentIntegral() {
        return currentIntegral;
    }

    public void setCurrentIntegral(int currentIntegral) {
        this.currentIntegral = currentIntegral;
    }

    /**
     * Together with totalIntegral this gives progress: currentIntegral 20 of totalIntegral 50 is
     * 40%. Both are ints, so integer division gives 0 unless the value is multiplied by 100 or
     * widened first.
     */
    private int currentIntegral;//当前进度积分

    public String getMissionSeq() {
        return missionSeq;
    }

    public void setMissionSeq(String missionSeq) {
        this.missionSeq = missionSeq;
    }

    public String getMissionType() {
        return missionType;
    }

    public void setMissionType(String missionType) {
        this.missionType = missionType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getMissionMsg() {
        return missionMsg;
    }

    public void setMissionMsg(String missionMsg) {
        this.missionMsg = missionMsg;
    }

    public String getMissionSketch() {
        return missionSketch;
    }

    public void setMissionSketch(String missionSketch) {
        this.missionSketch = missionSketch;
    }

    public String getMissionButton() {
        return missionButton;
    }

    public void setMissionButton(String missionButton) {
        this.missionButton = missionButton;
    }

    private String missionButton;//按钮文字
}
