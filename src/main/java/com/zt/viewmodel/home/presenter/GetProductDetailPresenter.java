/*
 * Callback interface whose only method receives one ProductDetailBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ProductDetailBean;

public interface GetProductDetailPresenter {
    void GetProductDetail(ProductDetailBean productDetailBean);
}
