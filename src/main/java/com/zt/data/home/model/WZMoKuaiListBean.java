/*
 * Wraps a list of WZMoKuaiBean in a serializable object; the getter returns the stored reference,
 * which is null until set.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class WZMoKuaiListBean implements Serializable {
    private List<WZMoKuaiBean> list;

    public List<WZMoKuaiBean> getList() {
        return list;
    }

    public void setList(List<WZMoKuaiBean> list) {
        this.list = list;
    }
}
