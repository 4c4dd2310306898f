/*
 * One-method callback; implementers receive a boolean through onSuAddAddressSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface AddAddressPresenter {
    void onSuAddAddressSuccess(boolean b);
}
