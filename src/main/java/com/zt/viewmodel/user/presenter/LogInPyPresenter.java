/*
 * Callback interface whose single method receives a LoginInPyBean login result.
 */
package com.zt.viewmodel.user.presenter;

import com.zt.data.user.model.LoginInPyBean;

public interface LogInPyPresenter {


    /**
     * 登录成功
     *
     * @param data
     */
    void logInUserInfo(LoginInPyBean data);
}
