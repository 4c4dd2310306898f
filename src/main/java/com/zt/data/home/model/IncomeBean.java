/*
 * Holds one income record in ten Strings: account type, amount and state, aTime, order number,
 * amount and buy count, and product name, price and image. Each field has a plain getter and
 * setter with no checks, and every value is null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class IncomeBean implements Serializable {
    private String accountType;
    /**
     * The money and count values, accountAmount, productPrice, buyNum and orderAmount, are text,
     * so callers must parse them before any arithmetic. Nothing checks that orderAmount equals
     * productPrice times buyNum: price "9.90", buyNum "3" and orderAmount "25.00" are stored as
     * given.
     */
    private String accountAmount;
    private String productPrice;
    private String aTime;
    private String orderNum;
    private String productName;
    private String buyNum;
    private String accountState;
    private String orderAmount;
    private String productImage;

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

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getaTime() {
        return aTime;
    }

    public void setaTime(String aTime) {
        this.aTime = aTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getAccountState() {
        return accountState;
    }

    public void setAccountState(String accountState) {
        this.accountState = accountState;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
