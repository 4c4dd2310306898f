/*
 * Callback interface with one method receiving a boolean code-send outcome.
 */
package com.zt.viewmodel.user.presenter;

public interface SuccessGetCodePyPresenter {

    /**
     * 发送成功
     *
     * @param isSendSuccess
     */
    void onSendSuccess(boolean isSendSuccess);
}
