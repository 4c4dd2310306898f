/*
 * Requests one page of withdrawal records from WalletServer and hands the TiXianListBean to a
 * TiXianPresenter. getTiXianList sends the cached token with page number and size. It then
 * installs a fresh subscriber as mSubscriber and starts the request.
 */
package com.zt.viewmodel.wallet;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.wallet.model.TiXianListBean;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.WalletServer;
import com.zt.viewmodel.wallet.presenter.TiXianPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class TiXianListViewModel extends BaseViewModel<JsonResponse<TiXianListBean>> {
    private final WalletServer mServer;
    private TiXianPresenter tiXianPresenter;

    public TiXianListViewModel(Context mContext,TiXianPresenter tiXianPresenter) {
        // Sets the inherited mContext used by getTiXianList for the token lookup.
        this.mContext = mContext;
        mServer = new WalletServer(mContext);
        this.tiXianPresenter=tiXianPresenter;
    }


    //提现列表
    public void getTiXianList(int pageNum,int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Replaces mSubscriber with a new subscriber before starting the request.
        mSubscriber = getMapSubscriber();
        mServer.getTiXianList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<TiXianListBean>> getMapSubscriber() {
        // Gets null rather than a BasePresenter, since none is supplied to this view model.
        return new RXSubscriber<JsonResponse<TiXianListBean>,TiXianListBean>(null) {

            @Override
            public void requestNext(TiXianListBean data) {
              // With no TiXianPresenter, the response is ignored.
              if(tiXianPresenter!=null){
                  tiXianPresenter.getTiXianList(data);
              }
            }
        };
    }
}
