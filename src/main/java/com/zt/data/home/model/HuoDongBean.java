/*
 * Holds only a boolean selection flag, which stays false until setSelect stores another value.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class HuoDongBean implements Serializable {
    private boolean isSelect = false;
    public boolean getSelect() {
        return isSelect;
    }
    public void setSelect(boolean aSelect) {
        isSelect = aSelect;
    }

}
