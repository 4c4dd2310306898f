/*
 * Holds one user row: headImgUrl, userParent, nickName, userAccount, an int levelGrade and a cTime
 * String, each with a plain getter and setter and no checks.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class HuiYuanBean implements Serializable {
    private String headImgUrl;
    /**
     * userParent is plain text, and nothing here links it to another HuiYuanBean.
     */
    private String userParent;
    private String nickName;
    private String userAccount;
    /**
     * levelGrade reads 0 until set, and no range is enforced.
     */
    private int levelGrade;
    private String cTime;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUserParent() {
        return userParent;
    }

    public void setUserParent(String userParent) {
        this.userParent = userParent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getLevelGrade() {
        return levelGrade;
    }

    public void setLevelGrade(int levelGrade) {
        this.levelGrade = levelGrade;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
