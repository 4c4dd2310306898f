/*
 * Callback interface with one method that receives a boolean registration result.
 */
package com.zt.viewmodel.user.presenter;

public interface IsRegisterPyPresenter {


    /**
     * 获取成功
     *
     * @param isRegister
     */
    void getIsRegister(boolean isRegister);
}
