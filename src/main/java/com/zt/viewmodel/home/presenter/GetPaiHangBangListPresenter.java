/*
 * Callback interface with a single method taking one PaiHangBangListBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.PaiHangBangListBean;

public interface GetPaiHangBangListPresenter {
    void GetPaiHangBangList(PaiHangBangListBean paiHangBangListBean);
}
