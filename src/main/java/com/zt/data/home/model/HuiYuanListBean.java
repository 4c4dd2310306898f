/*
 * Pairs a total, held as a String, with a list of HuiYuanBean. Nothing keeps total equal to the
 * list's size, and both fields are null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class HuiYuanListBean implements Serializable {
    private String total;
    private List<HuiYuanBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<HuiYuanBean> getList() {
        return list;
    }

    public void setList(List<HuiYuanBean> list) {
        this.list = list;
    }
}
