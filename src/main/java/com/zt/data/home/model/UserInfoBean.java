/*
 * Keeps a user's identity strings, campus details and two int values, integral and ranking, in one
 * serializable object with plain accessors and no logic between them.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed serialization
 * version, and older serialized copies stop reading back.
 */
public class UserInfoBean implements Serializable {
    private String userSeq;
    private String userAccount;
    private String userName;
    private String userParent;
    private String headImgUrl;
    private String campusSeq;
    private String campusName;
    /**
     * integral and ranking are primitive ints, so both read 0 until set; a ranking of 0 can mean
     * either unset or an explicit 0.
     */
    private int integral;
    private int ranking;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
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

    public int getIntegral() {
        return integral;
    }

    /**
     * No range check is made: any int, including a negative one, is stored as given.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
