/*
 * Callback interface with one method, onSuBindSuccess, taking a boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface BindSuperiorPresenter {
    void onSuBindSuccess(boolean b);
}
