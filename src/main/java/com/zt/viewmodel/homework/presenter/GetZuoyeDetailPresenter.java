/*
 * Receives the ZuoyeDetailBean that GetZuoDetailViewModel forwards after a request.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.ZuoyeDetailBean;

public interface GetZuoyeDetailPresenter {
    void getZuoyeDetail(ZuoyeDetailBean zuoyeDetailBean);
}
