/*
 * Serializable wrapper holding the list of TiXianBean entries for the withdrawal list call; null
 * until set.
 */
package com.zt.data.wallet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 提现list信息
 */
public class TiXianListBean implements Serializable {
    private List<TiXianBean> list;

    public List<TiXianBean> getList() {
        return list;
    }

    public void setList(List<TiXianBean> list) {
        this.list = list;
    }
}
