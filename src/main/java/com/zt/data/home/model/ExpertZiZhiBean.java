/*
 * Holds one String, adminQualUrl, in a serializable object. ExpertDetailBean keeps a list of
 * these.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ExpertZiZhiBean implements Serializable {
    private String adminQualUrl;

    public String getAdminQualUrl() {
        return adminQualUrl;
    }

    public void setAdminQualUrl(String adminQualUrl) {
        this.adminQualUrl = adminQualUrl;
    }
}
