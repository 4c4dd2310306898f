/*
 * Serializable reply item for WalletSource.CreateOrder: two order identifiers as strings plus one
 * nested ThirdPayPyBean. It has plain accessors and no checks.
 */
package com.zt.data.wallet.model;

import java.io.Serializable;

public class CreateOrderPayBean implements Serializable {
    private String orderSeq;
    /**
     * Starts null and stays null until setWechatInfo is called.
     */
    private ThirdPayPyBean wechatInfo;
    private String orderNum;

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public ThirdPayPyBean getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(ThirdPayPyBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
