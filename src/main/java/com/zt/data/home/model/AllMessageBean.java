/*
 * One entry of the list in AllMessageListBean, holding the title, read state, creation and read
 * times, and message and user identifiers. All are plain strings that stay null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class AllMessageBean implements Serializable {
    private String newsTitle;//消息标题

    private String readState;//阅读状态

    private String cTime;//创建时间

    private String rTime;//阅读时间

    private String newsSeq;//消息Seq

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    private String userSeq;//用户编号

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getReadState() {
        return readState;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    /**
     * The accessor keeps the field's lowercase c, so bean introspection names the property cTime.
     * Renaming it to getCTime would change that property name.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getrTime() {
        return rTime;
    }

    public void setrTime(String rTime) {
        this.rTime = rTime;
    }

    public String getNewsSeq() {
        return newsSeq;
    }

    public void setNewsSeq(String newsSeq) {
        this.newsSeq = newsSeq;
    }
}
