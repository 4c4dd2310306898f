/*
 * One-method callback delivering a SysBannerBean through GetBannerList to implementers.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.SysBannerBean;

public interface GetBannerPresenter {
    void GetBannerList(SysBannerBean sysBannerBean);
}
