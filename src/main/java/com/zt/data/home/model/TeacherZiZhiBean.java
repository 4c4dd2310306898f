/*
 * Serializable holder for one string, teacherQualUrl, which is set and read back unchanged.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class TeacherZiZhiBean implements Serializable {
    private String teacherQualUrl;

    public String getTeacherQualUrl() {
        return teacherQualUrl;
    }

    public void setTeacherQualUrl(String teacherQualUrl) {
        this.teacherQualUrl = teacherQualUrl;
    }
}
