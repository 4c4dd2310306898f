/*
 * Callback interface with a single method taking one RenWuListBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.RenWuListBean;

public interface GetRenWuListPresenter {
    void GetRenWuList(RenWuListBean renWuListBean);
}
