/*
 * Wraps a list of PopubBean popups in one Serializable object. The list is stored and returned as
 * given, with no copy.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class PopubListBean implements Serializable {
    private List<PopubBean> list;

    public List<PopubBean> getList() {
        return list;
    }

    public void setList(List<PopubBean> list) {
        this.list = list;
    }
}
