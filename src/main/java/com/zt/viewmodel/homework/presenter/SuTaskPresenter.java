/*
 * SubTaskViewModel passes true here only when the returned code is "000000".
 */
package com.zt.viewmodel.homework.presenter;

public interface SuTaskPresenter {
    void onSuTaskSuccess(boolean b);
}
