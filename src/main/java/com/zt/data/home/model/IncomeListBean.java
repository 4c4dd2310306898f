/*
 * Wraps one list of IncomeBean items in a serializable object. The list starts as null until
 * setList is called.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class IncomeListBean implements Serializable {
    private List<IncomeBean> list;


    public List<IncomeBean> getList() {
        return list;
    }

    public void setList(List<IncomeBean> list) {
        this.list = list;
    }
}
