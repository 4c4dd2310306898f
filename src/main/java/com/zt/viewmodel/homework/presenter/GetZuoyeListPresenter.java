/*
 * Receives the ZuoyeListBean that GetZuoListViewModel forwards after a request.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.ZuoyeListBean;

public interface GetZuoyeListPresenter {
    void getZuoyeList(ZuoyeListBean zuoyeListBean);
}
