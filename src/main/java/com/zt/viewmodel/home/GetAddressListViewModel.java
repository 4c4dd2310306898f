/*
 * Fetches one page of the address list and forwards the AddressListBean to
 * GetAddressListPresenter. getAddressList puts the cached access token and the paging values into
 * a map, builds a new RXSubscriber bound to BasePresenter, and passes both to
 * HomeServer.getAddressList. Only requestNext is overridden, so the presenter receives the typed
 * bean.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.AddressListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetAddressListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:获取地址列表
 * ************************************
 */
public class GetAddressListViewModel extends BaseViewModel<JsonResponse<AddressListBean>> {
    private GetAddressListPresenter getAddressListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetAddressListViewModel( Context mContext,GetAddressListPresenter getAddressListPresenter, BasePresenter basePresenter) {
        this.getAddressListPresenter = getAddressListPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * pageNum and pageSize are boxed and sent unchanged with no range check; getAddressList(2, 20)
     * yields the entries token, pageNum=2 and pageSize=20.
     */
    public void getAddressList(int pageNum,int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mSubscriber = getSub();
        homeServer.getAddressList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<AddressListBean>> getSub() {
        return new RXSubscriber<JsonResponse<AddressListBean>,AddressListBean>(basePresenter) {

            @Override
            public void requestNext(AddressListBean bean) {
                // The constructor stores whatever presenter it is given, so a null presenter means
                // the fetched bean is dropped.
                if (getAddressListPresenter != null) {
                    getAddressListPresenter.GetAddressList(bean);
                }
            }
        };
    }
}
