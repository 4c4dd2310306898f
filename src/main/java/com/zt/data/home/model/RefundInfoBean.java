/*
 * Carries one refund result for an order. It holds the order and refund keys; the refund type,
 * quantity, amount and points; the refund state; the payment and refund channels; the third-party
 * reference numbers; and the apply and reject times. Every field is a String, including amounts,
 * counts and times, so arithmetic, parsing and state comparisons are left to callers. The
 * accessors are plain get/set pairs with no validation.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * 退款返回值
 */
public class RefundInfoBean implements Serializable{

    /**
     * orderSeq : 订单流水号
     * orderRefundSeq : 退款流水号
     * refundType : 退款类型 00 积分 01 现金
     * refundNum : 退款数量
     * refundState : 退款状态 00 待退款 01 退款申请中 02 退款驳回 03 退款已完成
     * orderChannel : 订单渠道 WEIXIN：微信 ALIPAY：支付宝 INTEGRAL：积分 HAVENMONEY:0元支付
     * refundChannel : 退款渠道 参照逻辑支付渠道
     * refundAmount : 退款金额
     * flowingNum : 流水号
     * thirdRefundNum : 第三方退款号
     * thirdOrderNum : 第三方订单号
     * aTime : 退款申请时间
     * rTime : 退款驳回时间
     */
    private String flowingNum;
    private String thirdRefundNum;//第三方退款号
    private String thirdOrderNum;//第三方订单号
    private String aTime;//退款申请时间
    private String rTime;//退款驳回时间
    /**
     * Held apart from refundAmount. Nothing here links either field to refundType, so callers
     * choose which one to read.
     */
    private String refundIntegral;//退款积分
    /**
     * The amount is text, so sums or comparisons need parsing first. A string comparison ranks
     * "10" below "9".
     */
    private String refundAmount;
    private String orderSeq;
    private String orderRefundSeq;
    /**
     * The codes are two-digit strings, so compare against "00" or "01" as text. An exact string
     * match keeps "0" distinct from "00".
     */
    private String refundType;
    private String refundNum;
    /**
     * The block comment above documents four two-digit codes, from "00" to "03". The class accepts
     * any string, including null, without checking.
     */
    private String refundState;
    private String orderChannel;
    private String refundChannel;

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getOrderRefundSeq() {
        return orderRefundSeq;
    }

    public void setOrderRefundSeq(String orderRefundSeq) {
        this.orderRefundSeq = orderRefundSeq;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getRefundIntegral() {
        return refundIntegral;
    }

    public void setRefundIntegral(String refundIntegral) {
        this.refundIntegral = refundIntegral;
    }

    public String getFlowingNum() {
        return flowingNum;
    }

    public void setFlowingNum(String flowingNum) {
        this.flowingNum = flowingNum;
    }

    public String getThirdRefundNum() {
        return thirdRefundNum;
    }

    public void setThirdRefundNum(String thirdRefundNum) {
        this.thirdRefundNum = thirdRefundNum;
    }

    public String getRefundChannel() {
        return refundChannel;
    }

    public void setRefundChannel(String refundChannel) {
        this.refundChannel = refundChannel;
    }

    public String getThirdOrderNum() {
        return thirdOrderNum;
    }

    public void setThirdOrderNum(String thirdOrderNum) {
        this.thirdOrderNum = thirdOrderNum;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    /**
     * The accessor names keep the lowercase a and r after get and set, so they match the fields
     * aTime and rTime.
     */
    public String getaTime() {
        return aTime;
    }

    public void setaTime(String aTime) {
        this.aTime = aTime;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getrTime() {
        return rTime;
    }

    public void setrTime(String rTime) {
        this.rTime = rTime;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
