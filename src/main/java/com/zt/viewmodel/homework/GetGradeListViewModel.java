/*
 * Loads one page of growth records and forwards the GrowthDateBean to GetGrowthListPresenter.
 * GetGradeList sends the cached access token with the paging values through HomeWorkServer. It
 * uses a fresh subscriber that it also stores in the inherited mSubscriber, and that subscriber's
 * requestNext passes the result on.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.GrowthDateBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetGrowthListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取成长页面实现类
 */
public class GetGradeListViewModel extends BaseViewModel<JsonResponse<GrowthDateBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetGrowthListPresenter getGrowthListPresenter;//获取成长页面的接口

    public GetGradeListViewModel(Context mContext, GetGrowthListPresenter getGrowthListPresenter, BasePresenter basePresenter) {
        this.getGrowthListPresenter = getGrowthListPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //获取成长页面的数据
    public void GetGradeList( int pageSize, int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        mSubscriber = getSub();
        homeWorkServer.GetGradeList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<GrowthDateBean>> getSub() {
        return new RXSubscriber<JsonResponse<GrowthDateBean>, GrowthDateBean>(basePresenter) {
            @Override
            public void requestNext(GrowthDateBean m) {
                // With a null presenter the result is discarded without notice.
                if (getGrowthListPresenter!=null){
                    getGrowthListPresenter.GetGrowthList(m);
                }
            }
        };
    }
}
