/*
 * Stores productSeq, productName and productImage as text, each set and read through its own
 * accessor pair with no validation.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * Nothing here is derived, and unset fields stay null until their setter runs.
 */
public class TuiJIanProductBean implements Serializable {
    private String productSeq;
    private String productName;
    private String productImage;

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
