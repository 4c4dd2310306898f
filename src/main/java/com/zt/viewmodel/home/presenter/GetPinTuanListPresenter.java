/*
 * Callback interface; GetPintuanList receives a ProductBean rather than a list bean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ProductBean;

public interface GetPinTuanListPresenter {
    void GetPintuanList(ProductBean productBean);
}
