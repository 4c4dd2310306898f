/*
 * Fetches the XinShouLiBao list for the cached access token and passes the parsed
 * XinShouLiBaoListBean to a GetXinShouLiBaoListPresenter. The constructor stores both presenters
 * and creates a HomeServer. GetXinShouLiBaoList builds a one-entry map, replaces the inherited
 * mSubscriber with a new RXSubscriber and hands both to HomeServer; requestNext then relays the
 * bean.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.XinShouLiBaoListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetXinShouLiBaoListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetXinShouLiBaoListViewModel extends BaseViewModel<JsonResponse<XinShouLiBaoListBean>> {
    private final HomeServer homeServer;
    private GetXinShouLiBaoListPresenter getXinShouLiBaoListPresenter;
    private BasePresenter basePresenter;


    public GetXinShouLiBaoListViewModel(Context mContext, GetXinShouLiBaoListPresenter getXinShouLiBaoListPresenter, BasePresenter basePresenter) {
        this.getXinShouLiBaoListPresenter = getXinShouLiBaoListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetXinShouLiBaoList() {
        HashMap<String, Object> map = new HashMap<>();
        // The token is fetched from ACache on each call rather than at construction, so a later
        // change to the stored access_token is used.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.GetXinShouLiBaoList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<XinShouLiBaoListBean>> getSub() {
        return new RXSubscriber<JsonResponse<XinShouLiBaoListBean>, XinShouLiBaoListBean>(basePresenter) {
            @Override
            public void requestNext(XinShouLiBaoListBean bean) {
                if (getXinShouLiBaoListPresenter != null) {
                    // If no list presenter was supplied, the bean is dropped.
                    getXinShouLiBaoListPresenter.GetXinShouLiBaoList(bean);
                }
            }
        };

    }
}
