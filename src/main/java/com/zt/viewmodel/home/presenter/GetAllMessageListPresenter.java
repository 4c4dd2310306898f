/*
 * Callback interface whose only method takes one AllMessageListBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.AllMessageListBean;

public interface GetAllMessageListPresenter {
    void GetAllMessageList(AllMessageListBean allMessageListBean);
}
