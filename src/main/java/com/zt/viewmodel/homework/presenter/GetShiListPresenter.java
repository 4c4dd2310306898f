/*
 * Callback that hands a ShiListBean to implementers through getShiList.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.ShiListBean;

public interface GetShiListPresenter {
    void getShiList(ShiListBean shilistBean);
}
