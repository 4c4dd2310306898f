/*
 * Wraps one list of GuanZhuBean items in a serializable object. The list starts as null, not
 * empty.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class GuanZhuListBean implements Serializable {
    private List<GuanZhuBean> list;

    public List<GuanZhuBean> getList() {
        return list;
    }

    public void setList(List<GuanZhuBean> list) {
        this.list = list;
    }
}
