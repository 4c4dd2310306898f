/*
 * Wraps a single text field, tagname, which stays null until setTagname is called.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class ZiXunTagBean implements Serializable {
    private String tagname;

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}
