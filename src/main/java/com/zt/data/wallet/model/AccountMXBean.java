/*
 * Serializable record for one account detail entry, eight string fields read and written through
 * plain accessors; AccountMXListBean collects these entries.
 */
package com.zt.data.wallet.model;

import java.io.Serializable;

/**
 * 账号明细
 */

public class AccountMXBean implements Serializable {
    private String accountSeq;
    private String inOrDe;
    private String accountType;
    /**
     * The amount is kept as text, so any sum or comparison must parse it first, and nothing here
     * checks that it is numeric.
     */
    private String accountAmount;
    /**
     * Stored as a string with no format enforced here; the accessor pair is named getcTime and
     * setcTime, keeping the field's lower-case first letter.
     */
    private String cTime;
    private String accountRemarks;
    /**
     * extend has no fixed structure in this class; it carries whatever string was set.
     */
    private String extend;
    private String accountState;

    public String getAccountSeq() {
        return accountSeq;
    }

    public void setAccountSeq(String accountSeq) {
        this.accountSeq = accountSeq;
    }

    public String getInOrDe() {
        return inOrDe;
    }

    public void setInOrDe(String inOrDe) {
        this.inOrDe = inOrDe;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getAccountRemarks() {
        return accountRemarks;
    }

    public void setAccountRemarks(String accountRemarks) {
        this.accountRemarks = accountRemarks;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getAccountState() {
        return accountState;
    }

    public void setAccountState(String accountState) {
        this.accountState = accountState;
    }
}
