/*
 * Fetches the province list and forwards the ShengListBean to GetShengListPresenter. GetShengList
 * creates a new subscriber from getSub, stores it in the inherited mSubscriber, and calls
 * HomeWorkServer with a map. The subscriber's requestNext passes the body on.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.zt.data.studentshomework.model.ShengListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetShengListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取省的接口实现类
 */
public class GetShengListViewModel extends BaseViewModel<JsonResponse<ShengListBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetShengListPresenter getShengListPresenter;//获取省的接口

    public GetShengListViewModel(Context mContext, GetShengListPresenter getShengListPresenter, BasePresenter basePresenter) {
        this.getShengListPresenter = getShengListPresenter;
        this.basePresenter = basePresenter;
        // The server object is built once per view model and reused by every GetShengList call.
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //获取省的数据
    public void GetShengList() {
        // The map stays empty, so no token or filter accompanies the province request.
        HashMap<String, String> map = new HashMap<>();
        mSubscriber = getSub();
        homeWorkServer.GetShengList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ShengListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ShengListBean>, ShengListBean>(basePresenter) {
            @Override
            public void requestNext(ShengListBean m) {
                // A null presenter means the provinces are never delivered.
                if (getShengListPresenter!=null){
                    getShengListPresenter.getShengList(m);
                }
            }
        };
    }
}
