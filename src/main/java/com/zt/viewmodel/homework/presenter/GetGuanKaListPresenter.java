/*
 * Callback that hands a GuanKaListBean to implementers through getListnGuanka.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.GuanKaListBean;

public interface GetGuanKaListPresenter {
    void getListnGuanka(GuanKaListBean guankaListBean);
}
