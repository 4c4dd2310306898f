/*
 * Callback interface whose only method, onContineZiXunSuccess, takes one boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface ContineZiXunPresenter {
    void onContineZiXunSuccess(boolean b);
}
