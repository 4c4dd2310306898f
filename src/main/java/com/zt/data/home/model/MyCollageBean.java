/*
 * Holds one collage-order row in eight Strings: collageOrderSeq, product name, type and image,
 * collage price, state and number, and oTime. Each field has a plain getter and setter, none is
 * validated, and all start null.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class MyCollageBean implements Serializable {
    private String collageOrderSeq;
    private String productName;
    /**
     * collagePrice and collageNumber are text, so a caller must parse them before any arithmetic
     * or comparison. Compared as text, "10" sorts before "9".
     */
    private String collagePrice;
    /**
     * collageState and productType are free text, and this class defines no allowed values for
     * them.
     */
    private String collageState;
    private String productType;
    private String oTime;
    private String collageNumber;
    private String productImage;

    public String getCollageOrderSeq() {
        return collageOrderSeq;
    }

    public void setCollageOrderSeq(String collageOrderSeq) {
        this.collageOrderSeq = collageOrderSeq;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        this.collagePrice = collagePrice;
    }

    public String getCollageState() {
        return collageState;
    }

    public void setCollageState(String collageState) {
        this.collageState = collageState;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getoTime() {
        return oTime;
    }

    public void setoTime(String oTime) {
        this.oTime = oTime;
    }

    public String getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(String collageNumber) {
        this.collageNumber = collageNumber;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
