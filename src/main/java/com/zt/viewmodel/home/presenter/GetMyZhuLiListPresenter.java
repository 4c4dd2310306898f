/*
 * One-method callback taking ZhuLiListBean, the same type GetZhuLiHelpListPresenter receives.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ZhuLiListBean;

public interface GetMyZhuLiListPresenter {
    void GetMyZhuLiList(ZhuLiListBean zhuLiListBean);
}
