/*
 * Callback interface with one method receiving a boolean password-reset outcome.
 */
package com.zt.viewmodel.user.presenter;

public interface ResetPsdPyPresenter {

    /**
     * 重置密码成功
     *
     * @param isRegister
     */
    void onResetPsdSuccess(boolean isRegister);
}
