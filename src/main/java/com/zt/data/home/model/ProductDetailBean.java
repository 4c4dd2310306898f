/*
 * Gathers what a product detail view needs into one object. That includes the base course or
 * expert fields, the purchase and favourite flags, the delivery and write-off states, and the
 * course record. It also holds four nested lists: group-buy offers, evaluations, chapters and open
 * groups. The lists are stored and returned by reference, with no copying and no null replacement.
 * Callers must therefore handle a null list, and any change made to a returned list is shared with
 * this bean.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean implements Serializable {
    /**
     * A primitive int, so an unset sale count reads as 0.
     */
    private int saleNum;//销量
    private String productSeq;//课程或专家流水号
    private String productSketch;//简介
    private String productClassSeq;//专家或课程标记
    private String productName;//课程或专家名称
    private String productMessage;//课程简介或专家详情
    private String productImage;//标题背景图片
    private String productType;//COURSE : 课程，EXPERT : 专家
    /**
     * A free-form state string. This class defines no allowed values and checks none.
     */
    private String productDeliver;//发货状态
    private String verificationState;//核销状态
    /**
     * Both dates are Strings and are not parsed here. Ordering or range checks, such as beginDate
     * coming before endDate, are left to callers.
     */
    private String beginDate;
    private String endDate;
    /**
     * Separate from both productSeq and courseDetails. This class keeps the three independent and
     * does not check that they refer to the same course.
     */
    private String courseSeq;
    private String collageState;//拼团状态
    /**
     * An int here but a String in ProductBean, so copying the value across needs parsing. When
     * unset it reads 0.
     */
    private int productIntegral;
    private String productPrice;
    /**
     * Both flags are Strings, not booleans, so callers compare them against whatever text marks
     * true. Each is null when never set.
     */
    private String collectionBool;//是否收藏
    private String purchasedBool;//是否购买
    private CourseBean courseDetails;//课程
    private List<PinTuanInfoBean>  productCollageList;//拼团信息
    private List<EvaluateBean> productEvaluateList;//评价
    private List<MuLuBean> courseChapterList;//课程信息
    private List<PinTuanIng> collageOrderList;//拼团中列表
    /**
     * Stored independently of collectionBool. Nothing here clears it when the favourite flag
     * changes.
     */
    private String collectionSeq;

    public String getCollectionSeq() {
        return collectionSeq;
    }

    public void setCollectionSeq(String collectionSeq) {
        this.collectionSeq = collectionSeq;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public String getCollectionBool() {
        return collectionBool;
    }

    public void setCollectionBool(String collectionBool) {
        this.collectionBool = collectionBool;
    }

    public String getPurchasedBool() {
        return purchasedBool;
    }

    public void setPurchasedBool(String purchasedBool) {
        this.purchasedBool = purchasedBool;
    }

    public String getProductSketch() {
        return productSketch;
    }

    public void setProductSketch(String productSketch) {
        this.productSketch = productSketch;
    }

    /**
     * Returns the stored CourseBean reference itself, so edits made through it change this
     * object's state.
     */
    public CourseBean getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(CourseBean courseDetails) {
        this.courseDetails = courseDetails;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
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

    public String getProductDeliver() {
        return productDeliver;
    }

    public void setProductDeliver(String productDeliver) {
        this.productDeliver = productDeliver;
    }

    public String getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(String verificationState) {
        this.verificationState = verificationState;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCourseSeq() {
        return courseSeq;
    }

    public void setCourseSeq(String courseSeq) {
        this.courseSeq = courseSeq;
    }

    public String getCollageState() {
        return collageState;
    }

    public void setCollageState(String collageState) {
        this.collageState = collageState;
    }

    public int getProductIntegral() {
        return productIntegral;
    }

    public void setProductIntegral(int productIntegral) {
        this.productIntegral = productIntegral;
    }

    /**
     * Returns the list reference as stored. It is null until setProductCollageList is called, and
     * edits to it affect this bean.
     */
    public List<PinTuanInfoBean> getProductCollageList() {
        return productCollageList;
    }

    public void setProductCollageList(List<PinTuanInfoBean> productCollageList) {
        this.productCollageList = productCollageList;
    }

    public List<EvaluateBean> getProductEvaluateList() {
        return productEvaluateList;
    }

    public void setProductEvaluateList(List<EvaluateBean> productEvaluateList) {
        this.productEvaluateList = productEvaluateList;
    }

    public List<MuLuBean> getCourseChapterList() {
        return courseChapterList;
    }

    public void setCourseChapterList(List<MuLuBean> courseChapterList) {
        this.courseChapterList = courseChapterList;
    }

    /**
     * Same reference behaviour as the other lists: no copy is made, and it is null if never set.
     */
    public List<PinTuanIng> getCollageOrderList() {
        return collageOrderList;
    }

    public void setCollageOrderList(List<PinTuanIng> collageOrderList) {
        this.collageOrderList = collageOrderList;
    }
}
