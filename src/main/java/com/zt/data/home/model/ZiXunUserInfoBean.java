/*
 * Holds eleven text fields for one profile: fillRole, babyRaiser, name, sex and birth date, plus a
 * province, city and zone, each given as both a code and a name. All are plain get/set pairs with
 * no checks. A code and its name can therefore disagree unless the caller sets them together.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ZiXunUserInfoBean implements Serializable {
    private String fillRole;
    private String babyRaiser;
    private String userName;
    private String userSex;
    /**
     * Stored as a String with no format imposed. LoginInPyBean names the matching field
     * userBirthday, so code copying between the two must pair these fields by hand.
     */
    private String userBirthDate;
    /**
     * Codes and names are set independently. Changing provinceCode neither clears nor updates
     * provinceName, and the same holds for city and zone.
     */
    private String provinceCode;
    private String cityCode;
    private String zoneCode;
    private String provinceName;
    private String cityName;
    private String zoneName;

    public String getFillRole() {
        return fillRole;
    }

    public void setFillRole(String fillRole) {
        this.fillRole = fillRole;
    }

    public String getBabyRaiser() {
        return babyRaiser;
    }

    public void setBabyRaiser(String babyRaiser) {
        this.babyRaiser = babyRaiser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserBirthDate() {
        return userBirthDate;
    }

    public void setUserBirthDate(String userBirthDate) {
        this.userBirthDate = userBirthDate;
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
}
