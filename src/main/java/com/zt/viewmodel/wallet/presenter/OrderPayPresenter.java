/*
 * One-method callback whose toMap signature matches ChongZhiPresenter's exactly.
 */
package com.zt.viewmodel.wallet.presenter;

import com.zt.data.wallet.model.CreateOrderBean;

public interface OrderPayPresenter {
    void toMap(CreateOrderBean createOrderBean);
}
