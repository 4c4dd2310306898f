/*
 * Callback that hands a ShengListBean to implementers through getShengList.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.ShengListBean;

public interface GetShengListPresenter {
    void getShengList(ShengListBean shengListBean);
}
