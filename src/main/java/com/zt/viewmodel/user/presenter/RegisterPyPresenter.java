/*
 * Callback interface with one method receiving a boolean registration outcome.
 */
package com.zt.viewmodel.user.presenter;

public interface RegisterPyPresenter {

    /**
     * 注册成功
     *
     * @param isRegister
     */
    void onRegisterSuccess(boolean isRegister);
}
