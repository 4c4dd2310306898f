/*
 * Fetches one page of the collection list and passes the CollectionListBean to a
 * GetMyCollectionListPresenter. The constructor stores the context and both presenters and builds
 * a HomeServer. getMyCollectionList puts the cached access token and the paging values into a map,
 * stores a new subscriber in the inherited mSubscriber and calls HomeServer. The result then comes
 * back through that subscriber's requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.CollectionListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetMyCollectionListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetMyCollectionListViewModel extends BaseViewModel<JsonResponse<CollectionListBean>> {


    private final HomeServer homeServer;
    private GetMyCollectionListPresenter getMyCollectionListPresenter;

    private BasePresenter basePresenter;

    public GetMyCollectionListViewModel(Context mContext, GetMyCollectionListPresenter getMyCollectionListPresenter, BasePresenter basePresenter) {
        this.getMyCollectionListPresenter = getMyCollectionListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void getMyCollectionList(int pageNum,int pageSize){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The token is looked up at call time through ACache with mContext. This is why the
        // constructor has to assign mContext before any request is made.
        hashMap.put("token", ACache.get(mContext).getAsString("access_token"));
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        // Each request replaces the previous subscriber held in mSubscriber.
        mSubscriber = getSub();
        homeServer.getMyCollectionList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<CollectionListBean>> getSub(){
        return new RXSubscriber<JsonResponse<CollectionListBean>, CollectionListBean>(basePresenter) {
            @Override
            public void requestNext(CollectionListBean response) {
                if(getMyCollectionListPresenter  != null){
                    // The method is called only when a presenter was supplied.
                    getMyCollectionListPresenter.GetMyCollectionList(response);
                }
            }
        };
    }
}
