/*
 * Callback interface with one method receiving a boolean password-update outcome.
 */
package com.zt.viewmodel.user.presenter;

public interface UpdatePwdPresenter {

    /**
     * 更新成功
     *
     * @param isSuccess
     */
    void onUpdatePsdSuccess(boolean isSuccess);
}
