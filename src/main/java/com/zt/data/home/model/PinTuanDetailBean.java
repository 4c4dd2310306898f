/*
 * Holds one set of values as private fields, each with a plain getter and setter, with no checks
 * and only the default constructor. Unset Strings read back as null. The two int fields,
 * collageNumber and surplusDate, read back as 0, so a caller cannot tell an unset count from a
 * real zero. The list of CanTuanUserInfo entries is the only nested data.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class PinTuanDetailBean implements Serializable {
    private String collageOrderSeq;
    private String collagePrice;
    private int collageNumber;
    private String userSeq;
    /**
     * The getter returns this same list reference, so items a caller adds or removes change the
     * bean. The field is null until setCollageUserList is called.
     */
    private List<CanTuanUserInfo> collageUserList;
    /**
     * Stored as an int, unlike most fields here, which are text; nothing rejects negative values.
     */
    private int surplusDate;
    private String productSeq;
    private String productName;
    private String collageState;
    private String productType;
    /**
     * The accessors add only get or set to this name without capitalizing it, which gives getoTime
     * and setoTime.
     */
    private String oTime;
    private String productImage;

    public String getCollageOrderSeq() {
        return collageOrderSeq;
    }

    public void setCollageOrderSeq(String collageOrderSeq) {
        this.collageOrderSeq = collageOrderSeq;
    }

    public String getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        this.collagePrice = collagePrice;
    }

    public int getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(int collageNumber) {
        this.collageNumber = collageNumber;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public List<CanTuanUserInfo> getCollageUserList() {
        return collageUserList;
    }

    public void setCollageUserList(List<CanTuanUserInfo> collageUserList) {
        this.collageUserList = collageUserList;
    }

    public int getSurplusDate() {
        return surplusDate;
    }

    public void setSurplusDate(int surplusDate) {
        this.surplusDate = surplusDate;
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

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
