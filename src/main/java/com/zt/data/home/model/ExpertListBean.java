/*
 * Wraps one list of ExpertBean items so it can travel as a single serializable object. The list
 * starts as null.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class ExpertListBean implements Serializable {
    private List<ExpertBean> list;

    public List<ExpertBean> getList() {
        return list;
    }

    public void setList(List<ExpertBean> list) {
        this.list = list;
    }
}
