/*
 * Callback interface with one method receiving a boolean user-info update outcome.
 */
package com.zt.viewmodel.user.presenter;

public interface UpUserInfoPyPresenter {

    /**
     * 更新成功
     *
     * @param isSuccess
     */
    void onUpUserInfoSuccess(boolean isSuccess);
}
