/*
 * Wraps a list of TouTiaoBean in a serializable object, returning the stored list reference
 * itself, which is null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class TouTiaoListBean implements Serializable {
    private List<TouTiaoBean> list;

    public List<TouTiaoBean> getList() {
        return list;
    }

    public void setList(List<TouTiaoBean> list) {
        this.list = list;
    }
}
