/*
 * Serializable wrapper around one list of ZhuLiBean entries, kept as the reference the setter
 * received.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class ZhuLiListBean implements Serializable {


    private List<ZhuLiBean> list;

    public List<ZhuLiBean> getList() {
        return list;
    }

    public void setList(List<ZhuLiBean> list) {
        this.list = list;
    }


}
