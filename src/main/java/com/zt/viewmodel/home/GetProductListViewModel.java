/*
 * Loads a page of products, optionally filtered by class, and passes the parsed ProductListBean to
 * a GetProductListPresenter. GetProductList assembles the paging and filter parameters, installs a
 * new subscriber in the inherited mSubscriber and sends both through HomeServer. The RXSubscriber,
 * built with basePresenter, calls requestNext with the bean.
 */
package com.zt.viewmodel.home;

import android.content.Context;
import android.text.TextUtils;

import com.zt.data.home.model.ProductListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetProductListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetProductListViewModel extends BaseViewModel<JsonResponse<ProductListBean>> {
    private final HomeServer homeServer;
    private GetProductListPresenter getProductListPresenter;
    private BasePresenter basePresenter;


    public GetProductListViewModel(Context mContext, GetProductListPresenter getProductListPresenter, BasePresenter basePresenter) {
        this.getProductListPresenter = getProductListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetProductList(String productClassSeq, String keyword, int pageNum, int pageSize, String becomeProduct) {
        HashMap<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so in both cases the class filter is left
        // out of the map rather than put in blank.
        if (!TextUtils.isEmpty(productClassSeq)) {
            map.put("productClassSeq", productClassSeq);
        }
        // The int page values are boxed into the Object map; for example, pageNum 1 and pageSize
        // 10 become Integer entries.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // becomeProduct is put unconditionally, so a null argument becomes a null map value.
        map.put("becomeProduct", becomeProduct);
        mSubscriber = getSub();
        homeServer.GetProductList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ProductListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ProductListBean>, ProductListBean>(basePresenter) {
            @Override
            public void requestNext(ProductListBean bean) {
                if (getProductListPresenter != null) {
                    getProductListPresenter.GetProductList(bean);
                }
            }
        };

    }
}
