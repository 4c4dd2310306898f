/*
 * Wraps one list of MyCollageBean items in a serializable object. The getter hands back the stored
 * list, not a copy.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class MyCollageListBean implements Serializable {
    private List<MyCollageBean> list;

    public List<MyCollageBean> getList() {
        return list;
    }

    public void setList(List<MyCollageBean> list) {
        this.list = list;
    }
}
