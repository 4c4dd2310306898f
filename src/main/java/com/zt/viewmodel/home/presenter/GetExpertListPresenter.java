/*
 * One-method callback taking ExpertListBean, the same type GetTuiJianExpertListPresenter receives.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ExpertListBean;

public interface GetExpertListPresenter {
    void GetExpertList(ExpertListBean expertListBean);
}
