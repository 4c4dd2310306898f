/*
 * Holds eleven text values about one expert in a mutable, serializable object, with one getter and
 * one setter per field. Every field is a String and starts as null. No method checks or converts a
 * value, so numeric-looking data stays text and callers must parse it themselves.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and copies serialized earlier can no longer be
 * read back.
 */
public class ExpertBean  implements Serializable {
    /**
     * Field order has no effect on the accessors. Each getter returns whatever the matching setter
     * last stored, or null if that setter was never called.
     */
    private String expertDir;
    private String expertHead;
    private String expertSeq;
    private String expertLabel;
    private String expertMsg;
    private String expertTel;
    private String expertName;
    private String expertSex;
    private String expertTit;
    private String expertId;
    private String expertNum;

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

    public String getExpertSex() {
        return expertSex;
    }

    public void setExpertSex(String expertSex) {
        this.expertSex = expertSex;
    }

    public String getExpertTel() {
        return expertTel;
    }

    public void setExpertTel(String expertTel) {
        this.expertTel = expertTel;
    }

    public String getExpertMsg() {
        return expertMsg;
    }

    public void setExpertMsg(String expertMsg) {
        this.expertMsg = expertMsg;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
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

    public String getExpertDir() {
        return expertDir;
    }

    public void setExpertDir(String expertDir) {
        this.expertDir = expertDir;
    }

    public String getExpertLabel() {
        return expertLabel;
    }

    public void setExpertLabel(String expertLabel) {
        this.expertLabel = expertLabel;
    }

    public String getExpertNum() {
        return expertNum;
    }

    public void setExpertNum(String expertNum) {
        this.expertNum = expertNum;
    }
}
