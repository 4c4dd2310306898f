/*
 * Requests a page of the TuiJian expert list and forwards the parsed ExpertListBean to a
 * GetTuiJianExpertListPresenter. GetTuiJianExpertList sends only paging values, with no token,
 * through HomeServer. It uses a newly built subscriber, whose requestNext receives the bean.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.ExpertListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetTuiJianExpertListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetTuiJianExpertListViewModel extends BaseViewModel<JsonResponse<ExpertListBean>> {
    private final HomeServer homeServer;
    private GetTuiJianExpertListPresenter getTuiJianExpertListPresenter;
    private BasePresenter basePresenter;


    public GetTuiJianExpertListViewModel(Context mContext, GetTuiJianExpertListPresenter getTuiJianExpertListPresenter, BasePresenter basePresenter) {
        this.getTuiJianExpertListPresenter = getTuiJianExpertListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetTuiJianExpertList(int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // Paging is passed straight through without checks, so a pageNum of 0 or a negative
        // pageSize reaches HomeServer unchanged. For example, (2, 20) puts Integer 2 and Integer
        // 20.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mSubscriber = getSub();
        homeServer.GetTuiJianExpertList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ExpertListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ExpertListBean>, ExpertListBean>(basePresenter) {
            @Override
            public void requestNext(ExpertListBean bean) {
                if (getTuiJianExpertListPresenter != null) {
                    // Nothing happens if the expert presenter is null.
                    getTuiJianExpertListPresenter.GetTuiJianExpertList(bean);
                }
            }
        };

    }
}
