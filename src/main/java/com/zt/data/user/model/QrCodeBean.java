/*
 * Serializable holder for a QR code payload: a codeType string plus a nested Info carrying
 * spreadCode, collageOrderSeq and productSeq strings, each read and written through plain getters
 * and setters with no checks.
 */
package com.zt.data.user.model;

import java.io.Serializable;

/**
 * 二维码信息bean类
 */
public class QrCodeBean implements Serializable {
    private String codeType;
    private Info codeInfo;

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public Info getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(Info codeInfo) {
        this.codeInfo = codeInfo;
    }

    /**
     * Info is an inner, non-static class, so code that constructs one needs an enclosing
     * QrCodeBean instance, as in outer.new Info(); its values are reached only through the
     * accessors below.
     */
    public class Info implements Serializable {
        private String spreadCode;
        private String collageOrderSeq;
        private String productSeq;

        public String getSpreadCode() {
            return spreadCode;
        }

        public void setSpreadCode(String spreadCode) {
            this.spreadCode = spreadCode;
        }

        public String getCollageOrderSeq() {
            return collageOrderSeq;
        }

        public void setCollageOrderSeq(String collageOrderSeq) {
            this.collageOrderSeq = collageOrderSeq;
        }

        public String getProductSeq() {
            return productSeq;
        }

        public void setProductSeq(String productSeq) {
            this.productSeq = productSeq;
        }
    }
}
