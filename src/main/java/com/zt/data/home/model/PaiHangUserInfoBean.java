/*
 * Holds seven Strings and the two ints integral and ranking for one list entry, in a serializable
 * object with plain accessors. PaiHangBangListBean keeps a list of these.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class PaiHangUserInfoBean implements Serializable {

    /**
     * An int that defaults to 0. Nothing here bounds it or ties it to ranking, so any value,
     * including a negative one, is stored.
     */
    private int integral;
    private String userSeq;
    private String userAccount;
    private String userName;
    private String userParent;
    private String headImgUrl;
    private String campusSeq;
    private String campusName;
    /**
     * Also a primitive int, so an unset ranking reads as 0. This class does not compute it from
     * integral or check it against other entries.
     */
    private int ranking;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserParent() {
        return userParent;
    }

    public void setUserParent(String userParent) {
        this.userParent = userParent;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getCampusSeq() {
        return campusSeq;
    }

    public void setCampusSeq(String campusSeq) {
        this.campusSeq = campusSeq;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }


    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

}
