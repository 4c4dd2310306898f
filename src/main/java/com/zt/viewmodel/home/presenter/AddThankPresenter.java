/*
 * One-method callback; onAddThankSuccess passes a single boolean to implementers.
 */
package com.zt.viewmodel.home.presenter;

public interface AddThankPresenter {
    void onAddThankSuccess(boolean b);
}
