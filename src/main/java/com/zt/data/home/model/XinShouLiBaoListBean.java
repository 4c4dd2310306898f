/*
 * Pairs a giftState string with a list of XinShouLiBaoBean in a serializable object. The two
 * fields are independent, nothing keeps them consistent, and the list getter returns the stored
 * reference.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class XinShouLiBaoListBean implements Serializable {
    private String giftState;//领取状态

    public String getGiftState() {
        return giftState;
    }

    public void setGiftState(String giftState) {
        this.giftState = giftState;
    }

    private List<XinShouLiBaoBean> gifeProductList;

    public List<XinShouLiBaoBean> getGifeProductList() {
        return gifeProductList;
    }

    public void setGifeProductList(List<XinShouLiBaoBean> gifeProductList) {
        this.gifeProductList = gifeProductList;
    }
}
