/*
 * Gathers one account's profile, address, level, counter and token values into a single
 * Serializable holder of thirty-nine private fields. Each field has a plain getter and setter,
 * with no validation or derived state. Most fields are Strings that read back as null when unset.
 * The six int counters read back as 0 and the two double fields as 0.0, so an unset number looks
 * the same as a real zero. The class declares no serialVersionUID, so Java computes its
 * serialization identity from the members, and changing fields makes earlier serialized copies
 * incompatible.
 */
package com.zt.data.user.model;

import java.io.Serializable;

public class LoginInPyBean implements Serializable {
    private String userName;
    /**
     * userParent, like the spread and level fields below, also appears in VipInfoBean. The two
     * classes hold separate copies, and nothing here keeps them in step.
     */
    private String userParent;
    /**
     * Named userBirthday here but userBirthDate in ZiXunUserInfoBean, so mapping between the two
     * must pair these fields by hand. No date format is enforced.
     */
    private String userBirthday;
    private String userSex;
    private String userAddr;
    /**
     * These code fields and the matching provinceName, cityName and zoneName further down are set
     * independently, so updating a code leaves its name unchanged.
     */
    private String provinceCode;
    private String cityCode;
    private String zoneCode;
    private String smallClassState;
    /**
     * An int, so it is 0 until set, which cannot be told apart from a real zero. smallClassState
     * beside it is text, and nothing links the two.
     */
    private int smallNum;
    /**
     * addressSeq, userAddr and the three contact and address fields are all stored separately. The
     * last three repeat ZaZhiAddrBean's field names, but the types are unrelated.
     */
    private String addressSeq;
    private String contactName;
    private String contactTel;
    private String addressDetail;
    /**
     * Kept as text, unlike the double fields below, so a caller doing arithmetic must parse it and
     * handle null first.
     */
    private String balance;
    private String levelSeq;
    /**
     * proportion and minProportion are doubles that default to 0.0. Nothing here keeps
     * minProportion at or below proportion, or within any range.
     */
    private double proportion;
    private double minProportion;
    /**
     * userIntegral and userGrade are ints whose setters accept any value, negative included, with
     * no bounds check.
     */
    private int userIntegral;
    private int userGrade;
    private String provinceName;
    private String cityName;
    private String zoneName;
    private String campusName;
    /**
     * token is an ordinary non-transient field, so it is written along with everything else when
     * the bean is serialized.
     */
    private String token;
    /**
     * userAccount, userIdentity, userSeq and unionId are independent strings; none is derived from
     * another.
     */
    private String userAccount;
    private String userIdentity;
    private String userSeq;
    private String unionId;
    private String spreadCode;
    /**
     * campusSeq and campusName are declared apart, set separately and never checked against each
     * other.
     */
    private String campusSeq;
    /**
     * newsNum, collectionNum and followNum are int counters that start at 0. Nothing increments
     * them here, so they change only when their setters are called.
     */
    private int newsNum;
    private String supSpreadParentName;
    private String supSpreadName;
    private String supSpreadAccount;
    private String levelName;
    private int collectionNum;
    private int followNum;
    /**
     * businessCode is plain text with no format check.
     */
    private String businessCode;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserParent() {
        return userParent;
    }

    public void setUserParent(String userParent) {
        this.userParent = userParent;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(String userAddr) {
        this.userAddr = userAddr;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getSmallClassState() {
        return smallClassState;
    }

    public void setSmallClassState(String smallClassState) {
        this.smallClassState = smallClassState;
    }

    public int getSmallNum() {
        return smallNum;
    }

    public void setSmallNum(int smallNum) {
        this.smallNum = smallNum;
    }

    public String getAddressSeq() {
        return addressSeq;
    }

    public void setAddressSeq(String addressSeq) {
        this.addressSeq = addressSeq;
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLevelSeq() {
        return levelSeq;
    }

    public void setLevelSeq(String levelSeq) {
        this.levelSeq = levelSeq;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public double getMinProportion() {
        return minProportion;
    }

    public void setMinProportion(double minProportion) {
        this.minProportion = minProportion;
    }

    public int getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getSpreadCode() {
        return spreadCode;
    }

    public void setSpreadCode(String spreadCode) {
        this.spreadCode = spreadCode;
    }

    public String getCampusSeq() {
        return campusSeq;
    }

    public void setCampusSeq(String campusSeq) {
        this.campusSeq = campusSeq;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public void setNewsNum(int newsNum) {
        this.newsNum = newsNum;
    }

    public String getSupSpreadParentName() {
        return supSpreadParentName;
    }

    public void setSupSpreadParentName(String supSpreadParentName) {
        this.supSpreadParentName = supSpreadParentName;
    }

    public String getSupSpreadName() {
        return supSpreadName;
    }

    public void setSupSpreadName(String supSpreadName) {
        this.supSpreadName = supSpreadName;
    }

    public String getSupSpreadAccount() {
        return supSpreadAccount;
    }

    public void setSupSpreadAccount(String supSpreadAccount) {
        this.supSpreadAccount = supSpreadAccount;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
