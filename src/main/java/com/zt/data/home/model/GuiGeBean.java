/*
 * Pairs an int value_id with a String value_name. The id reads 0 until set, so an unset id looks
 * the same as a real id of 0.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class GuiGeBean implements Serializable {
    private int value_id;
    private String value_name;

    public int getValue_id() {
        return value_id;
    }

    public void setValue_id(int value_id) {
        this.value_id = value_id;
    }

    public String getValue_name() {
        return value_name;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }
}
