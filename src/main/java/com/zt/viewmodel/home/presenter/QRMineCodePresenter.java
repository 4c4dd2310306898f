/*
 * Callback interface whose single method, QRMineCode, takes a MineCodeBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.MineCodeBean;

public interface QRMineCodePresenter {
    void QRMineCode(MineCodeBean mineCodeBean);
}
