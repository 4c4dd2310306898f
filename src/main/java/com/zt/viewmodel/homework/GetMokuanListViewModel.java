/*
 * Fetches the module list and passes the MoKuaiListBean to GetMoKuaiListPresenter. GetModelList
 * creates a new subscriber from getSub, keeps it in the inherited mSubscriber, and calls
 * HomeWorkServer with a map. The subscriber's requestNext forwards whatever body it receives.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.zt.data.studentshomework.model.MoKuaiListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetMoKuaiListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取模块的实现类
 */
public class GetMokuanListViewModel extends BaseViewModel<JsonResponse<MoKuaiListBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetMoKuaiListPresenter getMoKuaiListPresenter;//获取模块的接口

    public GetMokuanListViewModel(Context mContext, GetMoKuaiListPresenter getMoKuaiListPresenter, BasePresenter basePresenter) {
        this.getMoKuaiListPresenter = getMoKuaiListPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        // The context is read by the server constructor from the parameter, not from the field
        // assigned here.
        this.mContext = mContext;
    }

    //获取模块的数据
    public void GetModelList() {
        // The map is passed empty, with no token and no filters, so this method sends identical
        // parameters on every call.
        HashMap<String, String> map = new HashMap<>();
        mSubscriber = getSub();
        homeWorkServer.GetModelList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<MoKuaiListBean>> getSub() {
        return new RXSubscriber<JsonResponse<MoKuaiListBean>, MoKuaiListBean>(basePresenter) {
            @Override
            public void requestNext(MoKuaiListBean m) {
                // Without a presenter the module list is silently dropped.
                if (getMoKuaiListPresenter!=null){
                    getMoKuaiListPresenter.getModelList(m);
                }
            }
        };
    }
}
