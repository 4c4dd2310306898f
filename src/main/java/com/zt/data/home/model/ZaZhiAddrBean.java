/*
 * Holds contactName, contactTel and addressDetail as text, each behind a plain getter and setter
 * with no checks.
 */
package com.zt.data.home.model;

import java.io.Serializable;

/**
 * The same three field names appear in LoginInPyBean, but the types are separate and nothing
 * copies values between them.
 */
public class ZaZhiAddrBean implements Serializable {
    private String contactName;
    private String contactTel;
    private String addressDetail;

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
}
