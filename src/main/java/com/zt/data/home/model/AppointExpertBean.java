/*
 * Describes the expert a consultation was booked with: identifier, name, avatar, professional
 * title and specialty. Each is a string that stays null until set, and AnswerDetailsBean holds one
 * of these as appointExpert.
 */
package com.zt.data.home.model;

import java.io.Serializable;

//支持专家
public class AppointExpertBean  implements Serializable{
/**
 * expertSeq is the only identifier here; the other four fields are descriptive strings for that
 * expert.
 */
private   String expertSeq;
private   String expertName;
private   String expertHead;
private   String expertTit;//专家职称
private   String expertLabel;//专家擅长领域

    public String getExpertSeq() {
        return expertSeq;
    }

    public void setExpertSeq(String expertSeq) {
        this.expertSeq = expertSeq;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertHead() {
        return expertHead;
    }

    public void setExpertHead(String expertHead) {
        this.expertHead = expertHead;
    }

    public String getExpertTit() {
        return expertTit;
    }

    public void setExpertTit(String expertTit) {
        this.expertTit = expertTit;
    }

    public String getExpertLabel() {
        return expertLabel;
    }

    public void setExpertLabel(String expertLabel) {
        this.expertLabel = expertLabel;
    }
}
