/*
 * One-method callback that hands its implementer a GuanZhuListBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.GuanZhuListBean;

public interface GetMyGuanZhuListPresenter {
    void GetMyGuanZhuList(GuanZhuListBean guanZhuListBean);
}
