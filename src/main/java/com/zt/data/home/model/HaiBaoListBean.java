/*
 * Wraps one list of HaiBaoBean items in a serializable object. The setter and getter pass the same
 * list reference through.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class HaiBaoListBean implements Serializable {
    private List<HaiBaoBean> list;

    public List<HaiBaoBean> getList() {
        return list;
    }

    public void setList(List<HaiBaoBean> list) {
        this.list = list;
    }
}
