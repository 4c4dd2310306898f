/*
 * Requests one page of experts for a given expertId and hands the ExpertListBean to
 * GetExpertListPresenter. GetExpertList places the cached access token, expertId and the paging
 * values in a map, then calls HomeServer.GetExpertList with that map and a new subscriber. The
 * typed result comes back through requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ExpertListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetExpertListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:获取专家列表
 * ************************************
 */
public class GetExpertListViewModel extends BaseViewModel<JsonResponse<ExpertListBean>> {
    private GetExpertListPresenter getExpertListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetExpertListViewModel( Context mContext,GetExpertListPresenter getExpertListPresenter, BasePresenter basePresenter) {
        this.getExpertListPresenter = getExpertListPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * All three arguments are stored without validation; GetExpertList("7", 1, 10) sends
     * expertId="7", pageNum=1 and pageSize=10 along with the token.
     */
    public void GetExpertList(String expertId,int pageNum,int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("expertId", expertId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Each call replaces the inherited mSubscriber, so an earlier request is no longer
        // referenced there.
        mSubscriber = getSub();
        homeServer.GetExpertList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ExpertListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ExpertListBean>,ExpertListBean>(basePresenter) {

            @Override
            public void requestNext(ExpertListBean bean) {
                // A null presenter drops the list.
                if (getExpertListPresenter != null) {
                    getExpertListPresenter.GetExpertList(bean);
                }
            }
        };
    }
}
