/*
 * Holds eight string values about a product entry, including price and integral, in a serializable
 * object whose accessors store and return them unchanged.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class XinShouLiBaoBean implements Serializable {
    /**
     * Nothing in this class checks the format of sysGiftSeq or productSeq, or that either is
     * non-null.
     */
    private String sysGiftSeq;
    private String productSeq;
    private String cTime;
    private String productName;
    /**
     * productPrice and productIntegral are strings, not numbers, so totals need parsing by the
     * caller, which must handle null and text such as "abc" that makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String productPrice;
    private String productImage;
    private String productSketch;
    private String productIntegral;

    public String getSysGiftSeq() {
        return sysGiftSeq;
    }

    public void setSysGiftSeq(String sysGiftSeq) {
        this.sysGiftSeq = sysGiftSeq;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    /**
     * The getcTime name keeps cTime's lowercase c, so the derived bean property stays cTime.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductSketch() {
        return productSketch;
    }

    public void setProductSketch(String productSketch) {
        this.productSketch = productSketch;
    }

    public String getProductIntegral() {
        return productIntegral;
    }

    public void setProductIntegral(String productIntegral) {
        this.productIntegral = productIntegral;
    }
}
