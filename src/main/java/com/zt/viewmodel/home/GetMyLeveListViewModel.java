/*
 * Loads a page of the Leve list for a given leveType and forwards the HuiYuanListBean to a
 * GetMyLeveListPresenter. The constructor stores the context and both presenters and creates a
 * HomeServer. GetMyLeveList puts the cached access token, the paging values and leveType into a
 * map. It then stores a new subscriber in mSubscriber and calls HomeServer, whose response arrives
 * in requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.HuiYuanListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetMyLeveListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetMyLeveListViewModel extends BaseViewModel<JsonResponse<HuiYuanListBean>> {


    private final HomeServer homeServer;
    private GetMyLeveListPresenter getMyLeveListPresenter;

    private BasePresenter basePresenter;

    public GetMyLeveListViewModel(Context mContext, GetMyLeveListPresenter getMyLeveListPresenter, BasePresenter basePresenter) {
        this.getMyLeveListPresenter = getMyLeveListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * The parameter order is pageNum, pageSize, leveType, which differs from the sibling
     * GetMyCollageList, where the state string comes first.
     */
    public void GetMyLeveList(int pageNum,int pageSize,String leveType    ){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The token is fetched through mContext on every call rather than being cached in a field.
        hashMap.put("token", ACache.get(mContext).getAsString("access_token"));
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("leveType", leveType);
        mSubscriber = getSub();
        homeServer.GetMyLeveList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<HuiYuanListBean>> getSub(){
        return new RXSubscriber<JsonResponse<HuiYuanListBean>, HuiYuanListBean>(basePresenter) {
            @Override
            public void requestNext(HuiYuanListBean response) {
                // The result is forwarded only when a presenter was supplied.
                if(getMyLeveListPresenter  != null){
                    getMyLeveListPresenter.GetMyLeveList(response);
                }
            }
        };
    }
}
