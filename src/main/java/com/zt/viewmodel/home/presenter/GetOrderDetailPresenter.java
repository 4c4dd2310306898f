/*
 * Callback interface whose one method, GetOrderDetai, takes an OrderDetailBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.OrderDetailBean;

public interface GetOrderDetailPresenter {
    void GetOrderDetai(OrderDetailBean orderDetailBean);
}
