/*
 * One-method callback reporting a boolean outcome through onSubmitAnswerSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface SubmitAnswerPresenter {
    void onSubmitAnswerSuccess(boolean b);
}
