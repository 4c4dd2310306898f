/*
 * Wraps a list of MyCollectionBean in one field that is null until set. The setter stores the
 * given list reference directly.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class CollectionListBean implements Serializable {
    private List<MyCollectionBean> list;

    public List<MyCollectionBean> getList() {
        return list;
    }

    public void setList(List<MyCollectionBean> list) {
        this.list = list;
    }
}
