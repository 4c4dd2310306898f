/*
 * Serializable wrapper holding the list of AccountMXBean entries for the account detail call; null
 * until set.
 */
package com.zt.data.wallet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 账号明细
 */
public class AccountMXListBean implements Serializable {
   private List<AccountMXBean> list;

    public List<AccountMXBean> getList() {
        return list;
    }

    public void setList(List<AccountMXBean> list) {
        this.list = list;
    }
}
