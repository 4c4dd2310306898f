/*
 * One-method callback; GetMoKuaiList hands implementers a WZMoKuaiListBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.WZMoKuaiListBean;

public interface GetWZMoKuaiListPresenter {
    void GetMoKuaiList(WZMoKuaiListBean wZMoKuaiListBean);
}
