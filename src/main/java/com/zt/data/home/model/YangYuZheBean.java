/*
 * Keeps a name and a selection flag that starts false; getSelect and setSelect read and write the
 * flag.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class YangYuZheBean implements Serializable {
    private String name;
    private boolean isSelect = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean aSelect) {
        isSelect = aSelect;
    }
}
