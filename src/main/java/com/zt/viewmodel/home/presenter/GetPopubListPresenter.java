/*
 * One-method callback that hands its implementer a PopubListBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.PopubListBean;

public interface GetPopubListPresenter {
    void GetPopubList(PopubListBean popubListBean);
}
