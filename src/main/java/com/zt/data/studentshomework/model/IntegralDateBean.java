/*
 * Wraps one list of IntegralBean entries; getList returns the stored reference, which is null
 * until setList runs.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class IntegralDateBean implements Serializable {
    private List<IntegralBean> list;

    public List<IntegralBean> getList() {
        return list;
    }

    public void setList(List<IntegralBean> list) {
        this.list = list;
    }
}
