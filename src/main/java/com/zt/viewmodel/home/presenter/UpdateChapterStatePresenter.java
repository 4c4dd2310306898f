/*
 * Callback interface with one method, onSuUpdateSuccess, taking a boolean.
 */
package com.zt.viewmodel.home.presenter;

public interface UpdateChapterStatePresenter {
    void onSuUpdateSuccess(boolean b);
}
