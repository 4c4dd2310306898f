/*
 * One-method callback reporting a boolean outcome through onCancelOrderSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface CancelOrderPresenter {
    void onCancelOrderSuccess(boolean b);
}
