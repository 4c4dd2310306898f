/*
 * Callback interface taking ZhuLiListBean, the type GetMyZhuLiListPresenter also uses.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ZhuLiListBean;

public interface GetZhuLiHelpListPresenter {
    void GetZhuLiHelpList(ZhuLiListBean zhuLiListBean);
}
