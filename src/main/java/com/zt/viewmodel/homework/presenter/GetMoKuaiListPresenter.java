/*
 * Callback that hands a MoKuaiListBean to implementers through getModelList.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.MoKuaiListBean;

public interface GetMoKuaiListPresenter {
    void getModelList(MoKuaiListBean moKuaiListBean);
}
