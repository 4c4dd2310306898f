/*
 * Carries one article's string fields and a list of TouTiaoImage entries as a serializable object.
 * Every accessor reads or writes one field directly, so no method depends on another and calls can
 * happen in any order.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class TouTiaoBean implements Serializable {
    private String articleSeq;
    private String articleModelSeq;
    private String articleTitle;
    private String articleMsg;
    private String articleContent;
    private String articleState;
    /**
     * articleNum and articleState are strings, so numeric or state comparisons need parsing or
     * text matching by the caller, with null when unset.
     */
    private String articleNum;
    private String cTime;
    private String uTime;
    private String articleType;
    private List<TouTiaoImage> articleImgList;

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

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
     * The getter names keep the lowercase first letter of cTime and uTime, so JavaBeans naming
     * yields the properties cTime and uTime, matching the fields.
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

    /**
     * The image list is shared, not copied: adding to the returned list changes this bean, and the
     * list is null until setArticleImgList runs.
     */
    public List<TouTiaoImage> getArticleImgList() {
        return articleImgList;
    }

    public void setArticleImgList(List<TouTiaoImage> articleImgList) {
        this.articleImgList = articleImgList;
    }
}
