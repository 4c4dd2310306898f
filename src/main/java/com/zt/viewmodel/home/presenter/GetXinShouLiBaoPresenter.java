/*
 * Callback interface whose only method, onXinShouLiBaoSuccess, takes a boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface GetXinShouLiBaoPresenter {
    void onXinShouLiBaoSuccess(boolean b);
}
