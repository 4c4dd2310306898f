/*
 * Callback interface whose single method, onSuAddGuanZhuSuccess, takes one boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface AddGuanZhuPresenter {
    void onSuAddGuanZhuSuccess(boolean b);
}
