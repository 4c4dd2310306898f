/*
 * Pairs a text id, stringId, with a name; both start null and are stored exactly as set.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class TypeBean implements Serializable {
    private String stringId;
    private String name;

    public String getStringId() {
        return stringId;
    }

    public void setStringId(String stringId) {
        this.stringId = stringId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
