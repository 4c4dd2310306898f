/*
 * Callback that hands a QuListBean to implementers through getQuList.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.QuListBean;

public interface GetQuListPresenter {
    void getQuList(QuListBean quListBean);
}
