/*
 * Requests a page of the ZhuLi list and passes the ZhuLiListBean to a GetMyZhuLiListPresenter. The
 * constructor wires the context, both presenters and a HomeServer. GetMyZhuLiList builds its map
 * from the cached unionId and the paging values. It stores a new subscriber in mSubscriber and
 * hands both to HomeServer, whose result comes back through requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ZhuLiListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetMyZhuLiListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetMyZhuLiListViewModel extends BaseViewModel<JsonResponse<ZhuLiListBean>> {


    private final HomeServer homeServer;
    private GetMyZhuLiListPresenter getMyZhuLiListPresenter;

    private BasePresenter basePresenter;

    public GetMyZhuLiListViewModel(Context mContext, GetMyZhuLiListPresenter getMyZhuLiListPresenter, BasePresenter basePresenter) {
        this.getMyZhuLiListPresenter = getMyZhuLiListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetMyZhuLiList(int pageNum, int pageSize) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Unlike the neighbouring requests, this one sends the value cached under unionId and no
        // access_token. It is read through mContext at call time.
        hashMap.put("unionId", ACache.get(mContext).getAsString("unionId"));
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        // Each call replaces the subscriber held in mSubscriber.
        mSubscriber = getSub();
        homeServer.GetMyZhuLiList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<ZhuLiListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ZhuLiListBean>, ZhuLiListBean>(basePresenter) {
            @Override
            public void requestNext(ZhuLiListBean response) {
                // With a null presenter the response is ignored.
                if (getMyZhuLiListPresenter != null) {
                    getMyZhuLiListPresenter.GetMyZhuLiList(response);
                }
            }
        };
    }
}
