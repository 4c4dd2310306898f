/*
 * One-method callback that delivers a MyCollageListBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.MyCollageListBean;

public interface GetMyCollageListPresenter {
    void GetMyCollageList(MyCollageListBean myCollageListBean);
}
