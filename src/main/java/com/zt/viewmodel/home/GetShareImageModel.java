/*
 * Requests a share image for a product or collage order and forwards the parsed ShareImageBean to
 * a GetShareImagePresenter. Each GetShareImage call puts four values into a map, assigns a fresh
 * subscriber to the inherited mSubscriber and passes both to HomeServer. The subscriber, built
 * around basePresenter, delivers the bean through requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ShareImageBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetShareImagePresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetShareImageModel extends BaseViewModel<JsonResponse<ShareImageBean>> {
    private final HomeServer homeServer;
    private GetShareImagePresenter getShareImagePresenter;
    private BasePresenter basePresenter;


    public GetShareImageModel(Context mContext, GetShareImagePresenter getShareImagePresenter, BasePresenter basePresenter) {
        this.getShareImagePresenter = getShareImagePresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetShareImage(String shareType, String productSeq, String collageOrderSeq) {
        HashMap<String, Object> map = new HashMap<>();
        // All three arguments are put as given. HashMap accepts nulls, so a missing productSeq or
        // collageOrderSeq stays in the map as a null value rather than being left out.
        map.put("shareType", shareType);
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("productSeq", productSeq);
        map.put("collageOrderSeq", collageOrderSeq);
        mSubscriber = getSub();
        homeServer.GetShareImage(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ShareImageBean>> getSub() {
        return new RXSubscriber<JsonResponse<ShareImageBean>, ShareImageBean>(basePresenter) {
            @Override
            public void requestNext(ShareImageBean bean) {
                // This step is skipped when no share presenter was supplied.
                if (getShareImagePresenter != null) {
                    getShareImagePresenter.GetShareImage(bean);
                }
            }
        };

    }
}
