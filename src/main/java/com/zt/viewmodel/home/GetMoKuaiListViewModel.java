/*
 * Requests the MoKuai list through HomeServer and hands the resulting WZMoKuaiListBean to a
 * GetWZMoKuaiListPresenter. The constructor stores the context and both presenters and builds a
 * HomeServer from the same context. GetMoKuaiList then creates a fresh subscriber, keeps it in the
 * inherited mSubscriber field and passes it to HomeServer together with the parameter map; the
 * response comes back through requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.WZMoKuaiListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetWZMoKuaiListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetMoKuaiListViewModel extends BaseViewModel<JsonResponse<WZMoKuaiListBean>> {


    private final HomeServer homeServer;
    private GetWZMoKuaiListPresenter getWZMoKuaiListPresenter;

    private BasePresenter basePresenter;

    public GetMoKuaiListViewModel(Context mContext, GetWZMoKuaiListPresenter getWZMoKuaiListPresenter, BasePresenter basePresenter) {
        this.getWZMoKuaiListPresenter = getWZMoKuaiListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetMoKuaiList(){
        // Nothing is put into the map, not even a token, so HomeServer receives it empty.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        mSubscriber = getSub();
        homeServer.GetMoKuaiList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<WZMoKuaiListBean>> getSub(){
        return new RXSubscriber<JsonResponse<WZMoKuaiListBean>, WZMoKuaiListBean>(basePresenter) {
            @Override
            public void requestNext(WZMoKuaiListBean response) {
                // With a null presenter the response is dropped without notice.
                if(getWZMoKuaiListPresenter  != null){
                    getWZMoKuaiListPresenter.GetMoKuaiList(response);
                }
            }
        };
    }
}
