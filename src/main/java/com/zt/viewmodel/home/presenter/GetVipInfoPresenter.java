/*
 * Callback interface whose only method receives one VipInfoBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.VipInfoBean;

public interface GetVipInfoPresenter {
    void GetVipInfo(VipInfoBean vipInfoBean);
}
