/*
 * Callback interface; toMap here takes the CreateOrderPayBean carrying wechatInfo.
 */
package com.zt.viewmodel.wallet.presenter;

import com.zt.data.wallet.model.CreateOrderPayBean;

public interface ThirdPayPyPresenter {
    void toMap(CreateOrderPayBean createOrderPayBean);
}
