/*
 * One-method callback that hands its implementer a YiTiWenDetailBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.YiTiWenDetailBean;

public interface GetYiTiWenDetailPresenter {
    void GetYiTiWenDetail(YiTiWenDetailBean yiTiWenDetailBean);
}
