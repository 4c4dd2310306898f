/*
 * Callback interface with the single boolean method onSuAdDeleteCollectionSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface DeleteCollectionPresenter {
    void onSuAdDeleteCollectionSuccess(boolean b);
}
