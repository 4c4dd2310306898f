/*
 * Fetches one product's detail for a given productSeq and hands the parsed ProductDetailBean to a
 * GetProductDetailPresenter. The constructor stores both presenters and builds a HomeServer. Each
 * GetProductDetail call builds a request map, swaps in a fresh subscriber and passes both to
 * HomeServer; the response comes back through requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetProductDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetProductDetailViewModel extends BaseViewModel<JsonResponse<ProductDetailBean>> {
    private final HomeServer homeServer;
    private GetProductDetailPresenter getProductDetailPresenter;
    private BasePresenter basePresenter;


    /**
     * HomeServer is built from the constructor argument, not from mContext, so the order of these
     * assignments does not matter. The inherited mContext is needed later for the token lookup.
     */
    public GetProductDetailViewModel(Context mContext, GetProductDetailPresenter getProductDetailPresenter, BasePresenter basePresenter) {
        this.getProductDetailPresenter = getProductDetailPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetProductDetail(String productSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productSeq", productSeq);
        // The token is read from ACache under access_token on every call, so a token stored after
        // construction is still used.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.GetProductDetail(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ProductDetailBean>> getSub() {
        return new RXSubscriber<JsonResponse<ProductDetailBean>, ProductDetailBean>(basePresenter) {
            @Override
            public void requestNext(ProductDetailBean bean) {
                // If no detail presenter was supplied, the parsed bean is discarded without error.
                if (getProductDetailPresenter != null) {
                    getProductDetailPresenter.GetProductDetail(bean);
                }
            }
        };

    }
}
