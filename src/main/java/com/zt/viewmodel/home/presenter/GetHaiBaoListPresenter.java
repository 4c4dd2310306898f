/*
 * Callback interface with a single method taking one HaiBaoListBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.HaiBaoListBean;

public interface GetHaiBaoListPresenter {
    void GetHaiBaoList(HaiBaoListBean haiBaoListBean);
}
