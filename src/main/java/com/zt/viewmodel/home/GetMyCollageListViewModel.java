/*
 * Loads one page of the collage list, filtered by collageState, and forwards the MyCollageListBean
 * to a GetMyCollageListPresenter. The constructor wires the context, both presenters and a
 * HomeServer. Each call to GetMyCollageList builds a parameter map that includes the cached access
 * token, replaces mSubscriber with a new subscriber and hands both to HomeServer. The subscriber's
 * requestNext passes the result on.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.MyCollageListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetMyCollageListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetMyCollageListViewModel extends BaseViewModel<JsonResponse<MyCollageListBean>> {


    private final HomeServer homeServer;
    private GetMyCollageListPresenter getMyCollageListPresenter;

    private BasePresenter basePresenter;

    public GetMyCollageListViewModel(Context mContext, GetMyCollageListPresenter getMyCollageListPresenter, BasePresenter basePresenter) {
        this.getMyCollageListPresenter = getMyCollageListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetMyCollageList(String collageState,int pageNum,int pageSize){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The token is read from ACache on every call, not once in the constructor, so a token
        // saved after this object was built is still used. The read depends on mContext, which the
        // constructor must set first.
        hashMap.put("token", ACache.get(mContext).getAsString("access_token"));
        hashMap.put("collageState", collageState);
        // The int arguments are autoboxed, so pageNum 2 and pageSize 10 are stored as Integer 2
        // and Integer 10.
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        mSubscriber = getSub();
        homeServer.GetMyCollageList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<MyCollageListBean>> getSub(){
        return new RXSubscriber<JsonResponse<MyCollageListBean>, MyCollageListBean>(basePresenter) {
            @Override
            public void requestNext(MyCollageListBean response) {
                // A null presenter silently drops the result.
                if(getMyCollageListPresenter  != null){
                    getMyCollageListPresenter.GetMyCollageList(response);
                }
            }
        };
    }
}
