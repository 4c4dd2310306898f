/*
 * Holds one option's optionContent, subjectSeq and optionSeq Strings plus a selection flag, in a
 * serializable object. ExpertQuestionsBean keeps a list of these.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class OptionsBean implements Serializable {
    private String optionContent;
    private String subjectSeq;
    private String optionSeq;
    /**
     * Starts false and changes only through setSelect, so a newly built option is unselected.
     * Because it is a field, it is also written when the object is serialized.
     */
    private boolean isSelect = false;

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean aSelect) {
        isSelect = aSelect;
    }

    public String getOptionSeq() {
        return optionSeq;
    }

    public void setOptionSeq(String optionSeq) {
        this.optionSeq = optionSeq;
    }

    public String getSubjectSeq() {
        return subjectSeq;
    }

    public void setSubjectSeq(String subjectSeq) {
        this.subjectSeq = subjectSeq;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }
}
