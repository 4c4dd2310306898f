/*
 * Callback that hands an IntegralDateBean to implementers through GetIntegralList.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.IntegralDateBean;

public interface GetIntegralListPresenter {
    void GetIntegralList(IntegralDateBean integralDateBean);
}
