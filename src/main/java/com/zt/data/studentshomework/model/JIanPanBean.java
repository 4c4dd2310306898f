/*
 * Holds a single text value, which its accessors store and return unchanged.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;

public class JIanPanBean implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
