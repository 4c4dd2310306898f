/*
 * Serializable wrapper for a list of ZuoyeBean records; setList stores the given reference and
 * getList returns it, null until set.
 */
package com.zt.data.studentshomework.model;

import java.io.Serializable;
import java.util.List;

public class ZuoyeListBean implements Serializable {
    private List<ZuoyeBean> list;

    public List<ZuoyeBean> getList() {
        return list;
    }

    public void setList(List<ZuoyeBean> list) {
        this.list = list;
    }
}
