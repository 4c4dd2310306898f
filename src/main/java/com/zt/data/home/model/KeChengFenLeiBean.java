/*
 * Holds three Strings, productClassSeq, productClassName and productClassIcon, in a serializable
 * object. FenLeiListBean keeps a list of these.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class KeChengFenLeiBean implements Serializable {
    private String productClassSeq;
    private String productClassName;
    /**
     * Kept as plain text and never loaded or checked here, so an empty or null value reaches
     * callers unchanged.
     */
    private String productClassIcon;

    public String getProductClassSeq() {
        return productClassSeq;
    }

    public void setProductClassSeq(String productClassSeq) {
        this.productClassSeq = productClassSeq;
    }

    public String getProductClassName() {
        return productClassName;
    }

    public void setProductClassName(String productClassName) {
        this.productClassName = productClassName;
    }

    public String getProductClassIcon() {
        return productClassIcon;
    }

    public void setProductClassIcon(String productClassIcon) {
        this.productClassIcon = productClassIcon;
    }
}
