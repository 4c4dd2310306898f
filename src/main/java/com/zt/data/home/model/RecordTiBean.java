/*
 * Holds one answer record with the same five String fields and accessors as RecordBean. The two
 * classes share no supertype, so neither can be passed where the other is expected, and values
 * must be copied field by field.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class RecordTiBean implements Serializable {
    private String recordSeq;//记录流水号
    private String subjectSeq;//课程流水号
    private String answerContent;//答案主题
    /**
     * The type codes are strings, so compare as text: "1", not the number 1.
     */
    private String subjectType;//0 单选 1 多选 2 问答
    private String subjectMsg;//提示信息

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }

    public String getSubjectSeq() {
        return subjectSeq;
    }

    public void setSubjectSeq(String subjectSeq) {
        this.subjectSeq = subjectSeq;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectMsg() {
        return subjectMsg;
    }

    public void setSubjectMsg(String subjectMsg) {
        this.subjectMsg = subjectMsg;
    }
}
