/*
 * One-method callback passing one boolean through onSuAdDeleteGuanSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface DeleteGuanZhuPresenter {
    void onSuAdDeleteGuanSuccess(boolean b);
}
