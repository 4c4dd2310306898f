/*
 * Holds one entry of OrderListBean's list: orderSeq, product name, sketch and image, orderAmount,
 * and separate orderState and payState values. All are Strings with plain getters and setters.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class OrderBean implements Serializable {
    private String orderSeq;
    private String productName;
    /**
     * orderAmount is text, so it must be parsed before any arithmetic.
     */
    private String orderAmount;
    private String productSketch;
    /**
     * orderState and payState are set independently. The class does not keep them consistent, so
     * any pairing of values is accepted.
     */
    private String orderState;
    private String payState;
    private String productImage;

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getProductSketch() {
        return productSketch;
    }

    public void setProductSketch(String productSketch) {
        this.productSketch = productSketch;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
