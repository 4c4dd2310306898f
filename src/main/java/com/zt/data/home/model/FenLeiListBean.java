/*
 * Wraps one list of KeChengFenLeiBean items in a serializable object. The getter returns the
 * stored list itself, not a copy.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class FenLeiListBean implements Serializable {
    private List<KeChengFenLeiBean> list;

    public List<KeChengFenLeiBean> getList() {
        return list;
    }

    public void setList(List<KeChengFenLeiBean> list) {
        this.list = list;
    }
}
