/*
 * Requests the Popup list and hands the PopubListBean to a GetPopubListPresenter. The constructor
 * wires the context, both presenters and a HomeServer. GetPopupList sends an empty map along with
 * a fresh subscriber, which it also stores in mSubscriber. The subscriber's requestNext forwards
 * the result.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.PopubListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetPopubListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetPopupListViewModel extends BaseViewModel<JsonResponse<PopubListBean>> {


    private final HomeServer homeServer;
    private GetPopubListPresenter getPopubListPresenter;

    private BasePresenter basePresenter;

    public GetPopupListViewModel(Context mContext, GetPopubListPresenter getPopubListPresenter, BasePresenter basePresenter) {
        this.getPopubListPresenter = getPopubListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetPopupList(){
        // The map stays empty, with neither a token nor paging values.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Repeated calls replace the previous subscriber in mSubscriber.
        mSubscriber = getSub();
        homeServer.GetPopupList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<PopubListBean>> getSub(){
        return new RXSubscriber<JsonResponse<PopubListBean>, PopubListBean>(basePresenter) {
            @Override
            public void requestNext(PopubListBean response) {
                if(getPopubListPresenter  != null){
                    // The result is passed on only when a presenter was supplied.
                    getPopubListPresenter.GetPopubList(response);
                }
            }
        };
    }
}
