/*
 * Loads one page of points transactions and forwards the IntegralDateBean to
 * GetIntegralListPresenter. GetIntegralList puts the cached access token and the two paging values
 * into a map, installs a new subscriber from getSub as mSubscriber, and passes both to
 * HomeWorkServer. The subscriber's requestNext hands the body to the presenter.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.IntegralDateBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetIntegralListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取积分流水的实现类
 */
public class GetIntegralListViewModel extends BaseViewModel<JsonResponse<IntegralDateBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetIntegralListPresenter getIntegralListPresenter;//获取积分流水的接口

    public GetIntegralListViewModel(Context mContext, GetIntegralListPresenter getIntegralListPresenter, BasePresenter basePresenter) {
        this.getIntegralListPresenter = getIntegralListPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //获取积分流水的数据
    public void GetIntegralList( int pageSize, int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        // Replaces whatever subscriber an earlier call left in the inherited field.
        mSubscriber = getSub();
        homeWorkServer.GetIntegralList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<IntegralDateBean>> getSub() {
        return new RXSubscriber<JsonResponse<IntegralDateBean>, IntegralDateBean>(basePresenter) {
            @Override
            public void requestNext(IntegralDateBean m) {
                // Nothing is delivered when no presenter was supplied.
                if (getIntegralListPresenter!=null){
                    getIntegralListPresenter.GetIntegralList(m);
                }
            }
        };
    }
}
