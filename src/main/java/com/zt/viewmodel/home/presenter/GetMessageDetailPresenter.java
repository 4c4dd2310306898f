/*
 * Callback interface whose only method receives one MessageDetailBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.MessageDetailBean;

public interface GetMessageDetailPresenter {
    void GetMessageDetail(MessageDetailBean messageDetailBean);
}
