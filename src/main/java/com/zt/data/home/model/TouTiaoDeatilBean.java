/*
 * Holds the same nine article string fields as TouTiaoBean, without articleType or the image list,
 * as a separate serializable class with no link to it. Every accessor stores or returns one field
 * unchanged.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * Because it shares no type with TouTiaoBean, moving data between the two means copying each field
 * by hand.
 */
public class TouTiaoDeatilBean implements Serializable {
    private String articleSeq;
    private String articleModelSeq;
    private String articleTitle;
    private String articleMsg;
    private String articleContent;
    private String articleState;
    /**
     * articleNum is text, so a value such as "12" must be parsed before use, and null means it was
     * never set.
     */
    private String articleNum;
    private String cTime;
    private String uTime;

    public String getArticleSeq() {
        return articleSeq;
    }

    public void setArticleSeq(String articleSeq) {
        this.articleSeq = articleSeq;
    }

    public String getArticleModelSeq() {
        return articleModelSeq;
    }

    public void setArticleModelSeq(String articleModelSeq) {
        this.articleModelSeq = articleModelSeq;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleMsg() {
        return articleMsg;
    }

    public void setArticleMsg(String articleMsg) {
        this.articleMsg = articleMsg;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleState() {
        return articleState;
    }

    public void setArticleState(String articleState) {
        this.articleState = articleState;
    }

    public String getArticleNum() {
        return articleNum;
    }

    public void setArticleNum(String articleNum) {
        this.articleNum = articleNum;
    }

    /**
     * Like uTime, cTime is a plain string with no format check.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getuTime() {
        return uTime;
    }

    public void setuTime(String uTime) {
        this.uTime = uTime;
    }
}
