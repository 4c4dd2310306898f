/*
 * Holds cityCode, cityName and provinceCode as text, each with a plain getter and setter. Nothing
 * checks that the name matches the code.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

/**
 * Shares the cityCode and provinceCode field names with QuBean, but the types are unrelated.
 */
public class ShiBean implements Serializable {
    private String cityCode;
    private String cityName;
    private String provinceCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
