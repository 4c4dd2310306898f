/*
 * Callback interface; GetMyLeveList receives a HuiYuanListBean, despite the method's name.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.HuiYuanListBean;

public interface GetMyLeveListPresenter {
    void GetMyLeveList(HuiYuanListBean huiYuanListBean);
}
