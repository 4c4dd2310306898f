/*
 * Fetches one page of income records of a given type for the signed-in user and passes the
 * resulting IncomeListBean to a presenter. GetYuGuIncomeList builds a map from the cached access
 * token, the income type and the paging values, creates a new subscriber, and passes both to
 * HomeServer. The subscriber's requestNext forwards the bean to GetIncomeListPresenter. The base
 * presenter is used only as RXSubscriber's constructor argument.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.IncomeListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetIncomeListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetYuGuIncomeListViewModel extends BaseViewModel<JsonResponse<IncomeListBean>> {

    /**
     * Null is allowed; a null presenter means results are dropped.
     */
    private GetIncomeListPresenter getIncomeListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * The Context becomes the inherited mContext, which the request method needs for ACache, and
     * is also passed to HomeServer.
     */
    public GetYuGuIncomeListViewModel(Context mContext, GetIncomeListPresenter getIncomeListPresenter, BasePresenter mBasePresenter) {
        this.getIncomeListPresenter = getIncomeListPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * The income type string and the page numbers are forwarded without validation; an empty or
     * null type is placed in the map as is.
     */
    public void GetYuGuIncomeList(String incomeType, int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();
        // The token is read fresh from ACache on every call.
        mMap.put("token", ACache.get(mContext).getAsString("access_token"));
        mMap.put("incomeType", incomeType);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        // Each request replaces the inherited mSubscriber, so only the latest subscriber stays
        // referenced there.
        mSubscriber = getSub();
        homeServer.GetYuGuIncomeList(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<IncomeListBean>> getSub() {
        return new RXSubscriber<JsonResponse<IncomeListBean>, IncomeListBean>(basePresenter) {
            @Override
            public void requestNext(IncomeListBean mBean) {
                // The bean is forwarded only when a presenter was supplied.
                if (getIncomeListPresenter != null) {
                    getIncomeListPresenter.GetIncomeList(mBean);
                }
            }
        };
    }

}
