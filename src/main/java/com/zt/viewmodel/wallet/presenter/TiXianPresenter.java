/*
 * One-method callback that hands its implementer a TiXianListBean value.
 */
package com.zt.viewmodel.wallet.presenter;

import com.zt.data.wallet.model.TiXianListBean;

public interface TiXianPresenter {
    void getTiXianList(TiXianListBean tiXianListBean);
}
