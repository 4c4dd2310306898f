/*
 * Holds one open group-buy entry while a group is still forming: who started it, its price, how
 * many members it needs and has, and a countdown. ProductDetailBean carries a list of these as
 * collageOrderList. Every value sits in a private field behind a plain get/set pair with no
 * validation, so callers must keep the counts consistent themselves.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * 拼团中信息
 */
public class PinTuanIng implements Serializable {
    private String userAccount;//用户账号
    /**
     * Kept as a String, so no arithmetic or rounding happens here. ProductBean holds its
     * collagePrice as an int, so copying a price between the two needs a conversion.
     */
    private String collagePrice;//拼团价格
    private String userSeq;//用户流水号
    private String userName;//用户姓名

    /**
     * 拼团中倒计时
     */
    private int surplusDate;
    /**
     * 几人拼团
     */
    private int collageNumber;
    /**
     * 当前几人参与
     */
    private int currentNumber;
    /**
     * 团长信息流水号
     */
    private String collageOrderSeq;
    /**
     * Unlike the neighbouring ints, this field has no documented meaning. As a primitive it reads
     * 0 when never set, and callers cannot tell that apart from a real zero.
     */
    private int collageIntegral;
    /**
     *课程信息流水号
     */
    private String productSeq;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        this.collagePrice = collagePrice;
    }

    public int getSurplusDate() {
        return surplusDate;
    }

    public void setSurplusDate(int surplusDate) {
        this.surplusDate = surplusDate;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    /**
     * Nothing keeps this at or below collageNumber. A caller showing the remaining places
     * (collageNumber 3 with currentNumber 1 gives 2) must guard against a negative result itself.
     */
    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public int getCollageIntegral() {
        return collageIntegral;
    }

    public void setCollageIntegral(int collageIntegral) {
        this.collageIntegral = collageIntegral;
    }

    public String getCollageOrderSeq() {
        return collageOrderSeq;
    }

    public void setCollageOrderSeq(String collageOrderSeq) {
        this.collageOrderSeq = collageOrderSeq;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public int getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(int collageNumber) {
        this.collageNumber = collageNumber;
    }
}
