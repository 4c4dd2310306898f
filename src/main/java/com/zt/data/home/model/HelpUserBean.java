/*
 * Holds five Strings, headImgUrl, cTime, unionId, assistanceSeq and helpingSeq, in a serializable
 * object with plain accessors.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class HelpUserBean implements Serializable {
    private String headImgUrl;
    private String cTime;
    private String unionId;
    private String assistanceSeq;
    private String helpingSeq;


    public String getHelpingSeq() {
        return helpingSeq;
    }

    public void setHelpingSeq(String helpingSeq) {
        this.helpingSeq = helpingSeq;
    }

    public String getAssistanceSeq() {
        return assistanceSeq;
    }

    public void setAssistanceSeq(String assistanceSeq) {
        this.assistanceSeq = assistanceSeq;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * The lowercase c in getcTime makes JavaBeans introspection derive the property name cTime,
     * matching the field. Renaming it to getCTime would yield the property name CTime instead.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
