/*
 * Callbacks through which request subscribers report request status and forced logout.
 */
package com.zt.viewmodel;

public interface BasePresenter {
    void requestStart();
    void requestComplete();
    void requestNext(String code);
    void requestError(String msg);
    void logInError();
}
