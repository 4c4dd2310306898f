/*
 * One-method callback; onUpdateZiXunUserInfoSuccess passes implementers a single boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface UpdateZiXunUserInfoPresenter {
    void onUpdateZiXunUserInfoSuccess(boolean b);
}
