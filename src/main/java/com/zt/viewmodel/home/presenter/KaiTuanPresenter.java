/*
 * Callback interface whose only method, onSuKaiTuanSuccess, takes one boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface KaiTuanPresenter {
    void onSuKaiTuanSuccess(boolean b);
}
