/*
 * Callback interface whose single method receives a UserInfoDataPyBean user-detail response.
 */
package com.zt.viewmodel.user.presenter;

import com.zt.data.user.model.UserInfoDataPyBean;

public interface UserInfoPyPresenter {

    /**
     * 请求成功
     *
     * @param data
     */
    void userInfoData(UserInfoDataPyBean data);
}
