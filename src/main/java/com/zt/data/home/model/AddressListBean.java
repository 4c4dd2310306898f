/*
 * Wraps a list of AddressBean in one field that is null until set. The setter keeps the caller's
 * list object itself.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {
    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }

    public void setList(List<AddressBean> list) {
        this.list = list;
    }
}
