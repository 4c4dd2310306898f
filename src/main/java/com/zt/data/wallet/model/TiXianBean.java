/*
 * Serializable record for one withdrawal entry, carried in lists by TiXianListBean: thirteen
 * string fields with plain getters and setters and no validation.
 */
package com.zt.data.wallet.model;

import java.io.Serializable;

/**
 * 提现信息bean
 */
public class TiXianBean implements Serializable {
    private String cashSeq;
    /**
     * Amount is text; callers must parse it before any arithmetic, and nothing here checks that it
     * is numeric.
     */
    private String amount;
    /**
     * cashChannel is a plain string; nothing in this class ties its value to which of the account
     * fields below are filled.
     */
    private String cashChannel;
    /**
     * openId, alipayAccount and the three bank fields sit side by side in one flat record, so any
     * of them can be null for a given entry.
     */
    private String openId;
    private String alipayAccount;
    private String cashName;
    private String openBank;
    private String bankName;
    private String bankAccount;
    private String cashState;
    private String remarks;
    /**
     * Both times are kept as unparsed strings; the accessors getaTime, setaTime, gethTime and
     * sethTime keep the fields' lower-case first letter.
     */
    private String aTime;
    private String hTime;

    public String getCashSeq() {
        return cashSeq;
    }

    public void setCashSeq(String cashSeq) {
        this.cashSeq = cashSeq;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCashChannel() {
        return cashChannel;
    }

    public void setCashChannel(String cashChannel) {
        this.cashChannel = cashChannel;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getCashName() {
        return cashName;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCashState() {
        return cashState;
    }

    public void setCashState(String cashState) {
        this.cashState = cashState;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getaTime() {
        return aTime;
    }

    public void setaTime(String aTime) {
        this.aTime = aTime;
    }

    public String gethTime() {
        return hTime;
    }

    public void sethTime(String hTime) {
        this.hTime = hTime;
    }
}
