/*
 * Callback interface with the single boolean method onXiaoBanKeSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface GetXiaoBanKePresenter {
    void onXiaoBanKeSuccess(boolean b);
}
