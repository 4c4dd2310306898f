/*
 * Holds one extension entry tied to a record through recordSeq. It carries a type, an expert
 * reference, content text and a creation time. All fields are Strings stored as given; the time is
 * not parsed and the type is not checked.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class RecordExtBean implements Serializable{
    /**
     * A field distinct from recordSeq below. Both are plain Strings, and nothing here ties one to
     * the other.
     */
    private String recordExt;//记录流水号
    private String recordSeq;
    private String extType;
    private String expertSeq;
    private String contentInfo;
    private String cTime;

    public String getRecordExt() {
        return recordExt;
    }

    public void setRecordExt(String recordExt) {
        this.recordExt = recordExt;
    }

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }

    public String getExtType() {
        return extType;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public String getExpertSeq() {
        return expertSeq;
    }

    public void setExpertSeq(String expertSeq) {
        this.expertSeq = expertSeq;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
