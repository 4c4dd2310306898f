/*
 * Callback interface whose single method receives one YaoQingShareBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.YaoQingShareBean;

public interface YaoQingSharePresenter {
    void YaoQingShare(YaoQingShareBean yaoQingShareBean);
}
