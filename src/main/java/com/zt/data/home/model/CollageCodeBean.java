/*
 * Holds the QR code returned by QrCode_Collage as a Base64-encoded string, which is null until
 * set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class CollageCodeBean implements Serializable {
    private String qrCodeBase64;

    public String getQrCodeBase64() {
        return qrCodeBase64;
    }

    public void setQrCodeBase64(String qrCodeBase64) {
        this.qrCodeBase64 = qrCodeBase64;
    }
}
