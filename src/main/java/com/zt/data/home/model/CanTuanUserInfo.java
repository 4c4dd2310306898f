/*
 * Holds four Strings for one user entry, userName, userAccount, payState and userSeq, each with a
 * plain getter and setter and null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class CanTuanUserInfo implements Serializable {
    private String userName;
    private String userAccount;
    /**
     * payState is kept as text that this class never reads or limits.
     */
    private String payState;
    private String userSeq;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }
}
