/*
 * Callback interface whose single method receives a LoginOutBean logout result.
 */
package com.zt.viewmodel.user.presenter;

import com.zt.data.user.model.LoginOutBean;

public interface LogOutPyPresenter {
    /**
     * 退出成功
     *
     * @param data
     */

    void logOut(LoginOutBean data);
}
