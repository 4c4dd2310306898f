/*
 * Holds zoneCode and zoneName together with a provinceCode and cityCode, all as text with plain
 * accessors.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

/**
 * Nothing checks that the four values are consistent with one another.
 */
public class QuBean implements Serializable {
    private String zoneCode;
    private String zoneName;
    private String provinceCode;
    private String cityCode;

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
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
}
