/*
 * Wraps a list of OrderBean in one field that is null until set. The setter keeps the caller's
 * list reference as passed.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }
}
