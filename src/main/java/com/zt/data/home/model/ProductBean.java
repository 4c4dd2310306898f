/*
 * Carries one product summary, for either a course or an expert, together with its group-buy
 * state: the leader, the member counts, the collage price and the sale count. Fields are read and
 * written through plain get/set pairs, with no validation and no derived values. Several fields
 * are declared after the accessors that use them; Java allows this because field order in a class
 * body does not affect access.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ProductBean implements Serializable{

    private String expertName;//专家信息
    /**
     * Companion text to expertName. The class never reads or combines the two.
     */
    private String expertTit;
    private String teacherName;//主讲老师信息
    private String teacherTit;

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }
    /**
     * A primitive int, so a product whose sale count was never set reports 0 rather than null.
     */
    private int saleNum;//销量
    /**
     * An undocumented string with no fixed set of values in this class. It is stored and returned
     * as given.
     */
    private String relationType;

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertTit() {
        return expertTit;
    }

    public void setExpertTit(String expertTit) {
        this.expertTit = expertTit;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherTit() {
        return teacherTit;
    }

    public void setTeacherTit(String teacherTit) {
        this.teacherTit = teacherTit;
    }

    public String getProductSketch() {
        return productSketch;
    }

    public void setProductSketch(String productSketch) {
        this.productSketch = productSketch;
    }

    private String productSketch;
    private String collageOrderSeq;//团长信息流水号
    /**
     * Stored as an opaque String. Nothing in this class turns it into an image or looks it up.
     */
    private String userSeq;//团长头像
    private int collageNumber;//几人拼团
    private int currentNumber;//当前几人参与
    /**
     * Held as an int here, while productPrice and PinTuanIng's collagePrice are Strings. Comparing
     * or copying prices across them needs a conversion.
     */
    private int collagePrice;//拼团价格
    private String productSeq;//课程或专家流水号
    private String productClassSeq;//专家或课程标记
    private String productName;//课程或专家名称
    private String productMessage;//课程简介或专家详情
    private String productPrice;//价格
    private String productImage;//标题背景图片
    /**
     * Only the two values in the trailing comment are named. The class does not check them, so any
     * other string is stored unchanged.
     */
    private String productType;//COURSE : 课程，EXPERT : 专家
    /**
     * The codes are two-digit strings, so compare against the exact text, such as "01", not the
     * number 1.
     */
    private String collageState;//拼团状态：01 拼团中；02 拼团成功；03 拼团失败
    /**
     * A String here, whereas ProductDetailBean holds productIntegral as an int, so moving the
     * value between the two needs parsing.
     */
    private String productIntegral;//业务积分：1：代表购买专家之后对应的专家积分关系

    public String getCollageOrderSeq() {
        return collageOrderSeq;
    }

    public void setCollageOrderSeq(String collageOrderSeq) {
        this.collageOrderSeq = collageOrderSeq;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public int getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(int collageNumber) {
        this.collageNumber = collageNumber;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public int getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(int collagePrice) {
        this.collagePrice = collagePrice;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public String getProductClassSeq() {
        return productClassSeq;
    }

    public void setProductClassSeq(String productClassSeq) {
        this.productClassSeq = productClassSeq;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductMessage() {
        return productMessage;
    }

    public void setProductMessage(String productMessage) {
        this.productMessage = productMessage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCollageState() {
        return collageState;
    }

    public void setCollageState(String collageState) {
        this.collageState = collageState;
    }

    public String getProductIntegral() {
        return productIntegral;
    }

    public void setProductIntegral(String productIntegral) {
        this.productIntegral = productIntegral;
    }
}
