/*
 * Describes one article image as four strings in a serializable object, read and written only
 * through direct getters and setters.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class TouTiaoImage implements Serializable {
    private String articleImgSeq;
    /**
     * articleSeq is stored as given; nothing here checks that it equals the articleSeq of a
     * TouTiaoBean whose articleImgList holds this image.
     */
    private String articleSeq;
    private String articleImgUrl;
    private String cTime;

    public String getArticleImgSeq() {
        return articleImgSeq;
    }

    public void setArticleImgSeq(String articleImgSeq) {
        this.articleImgSeq = articleImgSeq;
    }

    public String getArticleSeq() {
        return articleSeq;
    }

    public void setArticleSeq(String articleSeq) {
        this.articleSeq = articleSeq;
    }

    public String getArticleImgUrl() {
        return articleImgUrl;
    }

    public void setArticleImgUrl(String articleImgUrl) {
        this.articleImgUrl = articleImgUrl;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
