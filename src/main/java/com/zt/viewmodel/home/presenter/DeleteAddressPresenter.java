/*
 * One-method callback; implementers get a boolean from onSuDeleteAddressSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface DeleteAddressPresenter {
    void onSuDeleteAddressSuccess(boolean b);
}
