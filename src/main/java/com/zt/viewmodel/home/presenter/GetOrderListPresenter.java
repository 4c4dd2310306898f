/*
 * One-method callback that delivers an OrderListBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.OrderListBean;

public interface GetOrderListPresenter {
    void GetOrderList(OrderListBean orderListBean);
}
