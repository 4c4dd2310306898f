/*
 * Pairs the String recordSeq with a list of ExpertQuestionsBean items in one serializable object.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class ExpertQuestionListBean implements Serializable {
    private String recordSeq;
    private List<ExpertQuestionsBean> subjectList;

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }

    /**
     * Returns the live list, so edits to it change this holder's contents. That includes option
     * selections made on its items.
     */
    public List<ExpertQuestionsBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<ExpertQuestionsBean> subjectList) {
        this.subjectList = subjectList;
    }
}
