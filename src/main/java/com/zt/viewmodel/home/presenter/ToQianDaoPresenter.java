/*
 * Callback interface whose only method, onToQianDaoSuccess, takes one boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface ToQianDaoPresenter {
    void onToQianDaoSuccess(boolean b);
}
