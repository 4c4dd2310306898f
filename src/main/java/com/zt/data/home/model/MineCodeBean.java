/*
 * Holds one String, qrCodeBase64, in a serializable object. The text is stored as given and never
 * decoded here.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class MineCodeBean implements Serializable {
    private String qrCodeBase64;

    public String getQrCodeBase64() {
        return qrCodeBase64;
    }

    public void setQrCodeBase64(String qrCodeBase64) {
        this.qrCodeBase64 = qrCodeBase64;
    }
}
