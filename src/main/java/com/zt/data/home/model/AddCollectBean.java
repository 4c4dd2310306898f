/*
 * Holds the identifiers returned by AddCollectionNew: the product, the new collection record and
 * the user. All three are strings that stay null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class AddCollectBean implements Serializable {
    private String productSeq;
    private String collectionSeq;
    private String userSeq;


    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public String getCollectionSeq() {
        return collectionSeq;
    }

    public void setCollectionSeq(String collectionSeq) {
        this.collectionSeq = collectionSeq;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }
}
