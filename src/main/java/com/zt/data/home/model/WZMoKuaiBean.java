/*
 * Stores five string values keyed by articleModelSeq in a serializable object, each with a getter
 * and setter that pass the value through unchanged.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class WZMoKuaiBean implements Serializable {
    /**
     * TouTiaoBean and TouTiaoDeatilBean carry a field with the same name, but no code here links
     * them; matching them is left to the caller.
     */
    private String articleModelSeq;
    private String articleModelName;
    private String articleModelMsg;
    /**
     * The state is text and is null when never set.
     */
    private String articleModelState;
    private String cTime;

    public String getArticleModelSeq() {
        return articleModelSeq;
    }

    public void setArticleModelSeq(String articleModelSeq) {
        this.articleModelSeq = articleModelSeq;
    }

    public String getArticleModelName() {
        return articleModelName;
    }

    public void setArticleModelName(String articleModelName) {
        this.articleModelName = articleModelName;
    }

    public String getArticleModelMsg() {
        return articleModelMsg;
    }

    public void setArticleModelMsg(String articleModelMsg) {
        this.articleModelMsg = articleModelMsg;
    }

    public String getArticleModelState() {
        return articleModelState;
    }

    public void setArticleModelState(String articleModelState) {
        this.articleModelState = articleModelState;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
