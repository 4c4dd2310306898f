/*
 * Holds share image data as raw bytes. The array is stored and returned by reference, so a change
 * made through either side is shared.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * 分享接口
 */
public class ShareImageBean implements Serializable {
    private byte[] shareImage;

    public byte[] getShareImage() {
        return shareImage;
    }

    public void setShareImage(byte[] shareImage) {
        this.shareImage = shareImage;
    }
}
