/*
 * Holds one entry of CollectionListBean's list: collectionSeq and productSeq plus product name,
 * sketch, price and image, all Strings with plain getters and setters.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class MyCollectionBean implements Serializable {
    /**
     * collectionSeq and productSeq are separate values, and nothing here ties one to the other or
     * stops two entries from sharing a productSeq.
     */
    private String collectionSeq;
    private String productSeq;
    private String productName;
    private String productSketch;
    /**
     * productPrice is text and must be parsed by callers before it is used as a number.
     */
    private String productPrice;
    private String productImage;

    public String getCollectionSeq() {
        return collectionSeq;
    }

    public void setCollectionSeq(String collectionSeq) {
        this.collectionSeq = collectionSeq;
    }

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

    public String getProductSketch() {
        return productSketch;
    }

    public void setProductSketch(String productSketch) {
        this.productSketch = productSketch;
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
}
