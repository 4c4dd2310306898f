/*
 * Serializable result of order creation, holding one ThirdPayPyBean under wechatInfo, null until
 * set.
 */
package com.zt.data.wallet.model;

import java.io.Serializable;

/**
 * 创建订单
 */
public class CreateOrderBean implements Serializable {

    private ThirdPayPyBean wechatInfo;

    public ThirdPayPyBean getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(ThirdPayPyBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

}
