/*
 * One-method callback that reports a boolean outcome through onSuAddCollectionSuccess.
 */
package com.zt.viewmodel.home.presenter;

public interface AddCollectionPresenter {
    void onSuAddCollectionSuccess(boolean b);
}
