/*
 * Models a response that holds a returnCode and a nested data holder. The holder's only member is
 * an android section carrying appDownloadUrl, appVersion, updateContent and forceBool. The chain
 * runs from the outer bean to DataBean to AndroidBean, and any link can be null, so a reader must
 * check getData and getAndroid before use.
 */
package com.zt.data.model;

import java.io.Serializable;

/**
 * 版本更新
 */
public class VersionUpdateBean implements Serializable {
    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested classes are static, so they can be created without an outer instance. Each
     * implements Serializable because serializing the outer bean also writes these non-transient
     * fields.
     */
    public static class DataBean implements Serializable {
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean implements Serializable {
            private String appDownloadUrl;
            private String appVersion;
            private String updateContent;
            /**
             * Kept as text rather than a boolean, so callers must compare the string value
             * themselves.
             */
            private String forceBool;

            public String getAppDownloadUrl() {
                return appDownloadUrl;
            }

            public void setAppDownloadUrl(String appDownloadUrl) {
                this.appDownloadUrl = appDownloadUrl;
            }

            public String getAppVersion() {
                return appVersion;
            }

            public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getForceBool() {
                return forceBool;
            }

            public void setForceBool(String forceBool) {
                this.forceBool = forceBool;
            }
        }
    }
}
