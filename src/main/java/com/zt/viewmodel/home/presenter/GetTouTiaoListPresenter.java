/*
 * Callback interface with a single method taking one TouTiaoListBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.TouTiaoListBean;

public interface GetTouTiaoListPresenter {
    void GetTouTiaoList(TouTiaoListBean touTiaoListBean);
}
