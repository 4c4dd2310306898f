/*
 * Holds collageSeq, collageNumber and collagePrice as Strings in a serializable object with plain
 * accessors.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class PinTuanInfoBean implements Serializable {

    private String collageNumber;
    /**
     * Text, not a numeric type, so callers must parse it before doing arithmetic. Null or
     * non-numeric text passes through unchanged.
     */
    private String collagePrice;
    private String collageSeq;

    public String getCollageSeq() {
        return collageSeq;
    }

    public void setCollageSeq(String collageSeq) {
        this.collageSeq = collageSeq;
    }

    public String getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(String collageNumber) {
        this.collageNumber = collageNumber;
    }

    public String getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        this.collagePrice = collagePrice;
    }
}
