/*
 * Holds the full detail of one order as one flat object: product and amount fields, order, pay and
 * delivery states, courier and contact data, verificationNum and campusName, collage fields with a
 * list of CanTuanUserInfo entries, and a nested RefundInfoBean. Every field has a plain getter and
 * setter, nothing is validated, and any field that is not set stays null.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    /**
     * collageList holds CanTuanUserInfo entries, each with its own payState. The list is null
     * until set rather than empty, and the setter keeps the caller's list object.
     */
    private List<CanTuanUserInfo> collageList;
    /**
     * collageOrderSeq, collageState and collageUserSeq are spread through the class and set
     * independently. Nothing checks that collageUserSeq matches a userSeq in collageList.
     */
    private String collageOrderSeq;
    private String productSeq;
    private String productName;
    /**
     * orderAmount is text, so callers parse it before any arithmetic.
     */
    private String orderAmount;
    private String productSketch;
    private String orderNum;
    /**
     * cTime and sTime are separate Strings with no format check, so comparing them as times needs
     * parsing by the caller.
     */
    private String cTime;
    private String payType;
    /**
     * orderState, payState, deliveryState, collageState and orderType are separate free-text
     * fields, and no combination is rejected. For example, a payState and an orderState that
     * disagree are stored as given.
     */
    private String orderState;
    private String payState;
    private String productImage;
    private String deliveryState;
    /**
     * courierNumber and expressName are set one at a time, so either can be null while the other
     * is filled.
     */
    private String courierNumber;
    private String expressName;
    /**
     * contactName, contactTel and addressDetail match the names of AddressBean fields, but here
     * the address is only a detail line, with no province, city or zone parts.
     */
    private String contactName;
    private String contactTel;
    private String addressDetail;
    private String productType;
    /**
     * verificationNum and campusName are plain text with no check.
     */
    private String verificationNum;
    private String campusName;
    private String sTime;
    /**
     * refundInfo is a nested RefundInfoBean held by reference and null until set. The getter
     * returns that same object, so changes made through it show up here.
     */
    private RefundInfoBean refundInfo;
    private String orderType;
    private String collageState;
    private String collageUserSeq;

    public List<CanTuanUserInfo> getCollageList() {
        return collageList;
    }

    public void setCollageList(List<CanTuanUserInfo> collageList) {
        this.collageList = collageList;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getProductSketch() {
        return productSketch;
    }

    public void setProductSketch(String productSketch) {
        this.productSketch = productSketch;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getVerificationNum() {
        return verificationNum;
    }

    public void setVerificationNum(String verificationNum) {
        this.verificationNum = verificationNum;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfoBean refundInfo) {
        this.refundInfo = refundInfo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCollageState() {
        return collageState;
    }

    public void setCollageState(String collageState) {
        this.collageState = collageState;
    }

    public String getCollageUserSeq() {
        return collageUserSeq;
    }

    public void setCollageUserSeq(String collageUserSeq) {
        this.collageUserSeq = collageUserSeq;
    }
}
