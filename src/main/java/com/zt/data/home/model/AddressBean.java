/*
 * Holds one address record in eleven String fields: names and codes for province, city and zone, a
 * detail line, addressSeq, defaultState, and contact name and phone. Each field has a plain getter
 * and setter with no checks, so every value is null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes older serialized instances unreadable.
 */
public class AddressBean implements Serializable {
    /**
     * Names are set apart from the matching code fields below, and nothing keeps a name and its
     * code in step.
     */
    private String provinceName;
    private String cityName;
    private String zoneName;
    private String addressDetail;
    private String addressSeq;
    /**
     * defaultState is free text, and this class limits it to no set of values.
     */
    private String defaultState;
    private String contactName;
    private String contactTel;
    /**
     * Codes are held as text, so any leading zeros are kept exactly as given.
     */
    private String provinceCode;
    private String cityCode;
    private String zoneCode;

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

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressSeq() {
        return addressSeq;
    }

    public void setAddressSeq(String addressSeq) {
        this.addressSeq = addressSeq;
    }

    public String getDefaultState() {
        return defaultState;
    }

    public void setDefaultState(String defaultState) {
        this.defaultState = defaultState;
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
}
