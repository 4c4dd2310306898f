/*
 * Holds one entry of CourseDetailBean's courseChapterList in five Strings, auditions,
 * chapterContent, chapterName, readState and chapterSeq, each with a plain getter and setter.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class MuLuBean implements Serializable {
    /**
     * This class never reads auditions or readState, so it accepts any text, including null.
     */
    private String auditions;
    private String chapterContent;
    private String chapterName;
    private String readState;
    private String chapterSeq;

    public String getAuditions() {
        return auditions;
    }

    public void setAuditions(String auditions) {
        this.auditions = auditions;
    }

    public String getChapterContent() {
        return chapterContent;
    }

    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getReadState() {
        return readState;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    public String getChapterSeq() {
        return chapterSeq;
    }

    public void setChapterSeq(String chapterSeq) {
        this.chapterSeq = chapterSeq;
    }
}
