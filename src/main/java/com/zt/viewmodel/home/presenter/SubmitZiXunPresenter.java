/*
 * One-method callback; implementers get a boolean from onSubmitZiXunSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface SubmitZiXunPresenter {
    void onSubmitZiXunSuccess(boolean b);
}
