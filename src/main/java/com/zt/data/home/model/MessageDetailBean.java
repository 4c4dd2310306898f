/*
 * Holds one message's newsTitle, cTime and newsContent as three Strings, each with a plain getter
 * and setter. None is checked, trimmed or escaped, and all are null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class MessageDetailBean implements Serializable {
    private String newsTitle;
    private String cTime;
    private String newsContent;

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }
}
