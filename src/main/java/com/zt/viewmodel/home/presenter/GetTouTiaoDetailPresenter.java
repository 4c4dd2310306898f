/*
 * One-method callback that delivers a TouTiaoDeatilBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.TouTiaoDeatilBean;

public interface GetTouTiaoDetailPresenter {
    void GetTouTiaoDetail(TouTiaoDeatilBean touTiaoDeatilBean);
}
