/*
 * One-method callback passing one boolean through onSuUpdateAddressSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface UpdateAddressPresenter {
    void onSuUpdateAddressSuccess(boolean b);
}
