/*
 * One-method callback that delivers a ProductListBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ProductListBean;

public interface GetProductListPresenter {
    void GetProductList(ProductListBean productListBean);
}
