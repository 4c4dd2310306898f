/*
 * One-method callback that shares ExpertListBean as its argument type with GetExpertListPresenter.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ExpertListBean;

public interface GetTuiJianExpertListPresenter {
    void GetTuiJianExpertList(ExpertListBean expertListBean);
}
