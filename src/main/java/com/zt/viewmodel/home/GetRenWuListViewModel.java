/*
 * Fetches the RenWu list for the cached access token and gives the parsed RenWuListBean to a
 * GetRenWuListPresenter. GetRenWuList takes no arguments. It reads the token, replaces the
 * inherited subscriber and hands the map and the subscriber to HomeServer, whose result arrives in
 * requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.RenWuListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetRenWuListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetRenWuListViewModel extends BaseViewModel<JsonResponse<RenWuListBean>> {
    private final HomeServer homeServer;
    private GetRenWuListPresenter getRenWuListPresenter;
    private BasePresenter basePresenter;


    public GetRenWuListViewModel(Context mContext, GetRenWuListPresenter getRenWuListPresenter, BasePresenter basePresenter) {
        this.getRenWuListPresenter = getRenWuListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetRenWuList() {
        HashMap<String, Object> map = new HashMap<>();
        // The token is the only request value; it is looked up in ACache under the access_token
        // key on each call.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.GetRenWuList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<RenWuListBean>> getSub() {
        return new RXSubscriber<JsonResponse<RenWuListBean>, RenWuListBean>(basePresenter) {
            @Override
            public void requestNext(RenWuListBean bean) {
                // If no RenWu presenter was supplied, the handler skips delivery silently.
                if (getRenWuListPresenter != null) {
                    getRenWuListPresenter.GetRenWuList(bean);
                }
            }
        };

    }
}
