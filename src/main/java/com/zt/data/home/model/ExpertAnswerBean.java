/*
 * Holds an answer's text and its record identifier as two strings, both null until their setters
 * run.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * 提交问题,添加问题返回
 */

public class ExpertAnswerBean implements Serializable {
    private  String  answerContent;
    private String recordSeq;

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
}
