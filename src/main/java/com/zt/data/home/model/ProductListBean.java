/*
 * Wraps one list of ProductBean items; getList returns the stored reference, which is null until
 * setList runs.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }

    public void setList(List<ProductBean> list) {
        this.list = list;
    }
}
