/*
 * Holds five String attributes of one subject and a list of OptionsBean entries, as a serializable
 * object. Each OptionsBean also carries a subjectSeq and its own selection flag. Together, this
 * object and its options hold both the content and the current selection state.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class ExpertQuestionsBean implements Serializable {
    private String subjectSeq;
    private String subjectType;
    private String subjectMsg;
    /**
     * A String, not a boolean, so its value must be compared as text. It is null until set.
     */
    private String subjectBool;
    private String subjectNo;
    private List<OptionsBean> optionList;

    public String getSubjectSeq() {
        return subjectSeq;
    }

    public void setSubjectSeq(String subjectSeq) {
        this.subjectSeq = subjectSeq;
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

    public String getSubjectBool() {
        return subjectBool;
    }

    public void setSubjectBool(String subjectBool) {
        this.subjectBool = subjectBool;
    }

    public String getSubjectNo() {
        return subjectNo;
    }

    public void setSubjectNo(String subjectNo) {
        this.subjectNo = subjectNo;
    }

    public List<OptionsBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionsBean> optionList) {
        this.optionList = optionList;
    }
}
