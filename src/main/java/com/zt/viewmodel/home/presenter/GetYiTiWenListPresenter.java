/*
 * One-method callback that delivers a YiTiWenListBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.YiTiWenListBean;

public interface GetYiTiWenListPresenter {
    void GetYiTiWenList(YiTiWenListBean yiTiWenListBean);
}
