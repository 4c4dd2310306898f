/*
 * Callback interface with the single boolean method onSubmitZiXunEvaluateSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface SubmitZiXunEvaluatePresenter {
    void onSubmitZiXunEvaluateSuccess(boolean b);
}
