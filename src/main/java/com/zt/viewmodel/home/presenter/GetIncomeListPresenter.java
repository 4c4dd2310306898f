/*
 * One-method callback that hands its implementer an IncomeListBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.IncomeListBean;

public interface GetIncomeListPresenter {
    void GetIncomeList(IncomeListBean incomeListBean);
}
