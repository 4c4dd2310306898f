/*
 * Fetches a YiTiWen detail record by recordSeq and gives the parsed YiTiWenDetailBean to the
 * GetYiTiWenDetailPresenter from the presenter package. GetYiTiWenDetail puts the cached token and
 * the sequence into a map, assigns a new subscriber to the inherited mSubscriber and passes both
 * to HomeServer. The subscriber's requestNext relays the bean.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.YiTiWenDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetYiTiWenDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetYiTiWenDetailViewModel extends BaseViewModel<JsonResponse<YiTiWenDetailBean>> {
    private final HomeServer homeServer;
    private GetYiTiWenDetailPresenter getYiTiWenDetailPresenter;
    private BasePresenter basePresenter;


    public GetYiTiWenDetailViewModel(Context mContext, GetYiTiWenDetailPresenter getYiTiWenDetailPresenter, BasePresenter basePresenter) {
        this.getYiTiWenDetailPresenter = getYiTiWenDetailPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetYiTiWenDetail(String recordSeq) {
        HashMap<String, Object> map = new HashMap<>();
        // Put order does not matter for a HashMap: token and recordSeq are simply two keyed
        // entries, and either may be null.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("recordSeq", recordSeq);
        mSubscriber = getSub();
        homeServer.GetYiTiWenDetail(mSubscriber, map);
    }

    private Subscriber<JsonResponse<YiTiWenDetailBean>> getSub() {
        return new RXSubscriber<JsonResponse<YiTiWenDetailBean>, YiTiWenDetailBean>(basePresenter) {
            @Override
            public void requestNext(YiTiWenDetailBean bean) {
                // If the presenter is null, the bean is silently discarded.
                if (getYiTiWenDetailPresenter != null) {
                    getYiTiWenDetailPresenter.GetYiTiWenDetail(bean);
                }
            }
        };

    }
}
