/*
 * One-method callback; toMap takes CreateOrderBean, the same signature as OrderPayPresenter.
 */
package com.zt.viewmodel.wallet.presenter;

import com.zt.data.wallet.model.CreateOrderBean;

public interface ChongZhiPresenter {
    void toMap(CreateOrderBean createOrderBean);
}
