/*
 * Callback interface whose single method receives a LoginInPyBean user-info update.
 */
package com.zt.viewmodel.user.presenter;

import com.zt.data.user.model.LoginInPyBean;

public interface SynUserInfoPresenter {


    /**
     * 更新成功
     *
     * @param data
     */
    void userInfoData(LoginInPyBean data);
}
