/*
 * Creates a recharge order through WalletServer and hands the first CreateOrderBean of the
 * response list to a ChongZhiPresenter. ChongZhiCreateOrder packs the cached token and four string
 * fields into a map. It then installs a fresh subscriber as mSubscriber, and that subscriber also
 * receives the BasePresenter. Finally it starts the request.
 */
package com.zt.viewmodel.wallet;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.WalletServer;
import com.zt.viewmodel.wallet.presenter.ChongZhiPresenter;

import java.util.HashMap;
import java.util.List;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class ChongZhiViewModel extends BaseViewModel<JsonResponse<List<CreateOrderBean>>> {

    private BasePresenter basePresenter;
    private final WalletServer mServer;
    private ChongZhiPresenter chongZhiPresenter;

    public ChongZhiViewModel(Context mContext, BasePresenter basePresenter, ChongZhiPresenter chongZhiPresenter) {

        // mContext must be set here because ChongZhiCreateOrder reads the token cache through it.
        this.mContext = mContext;
        this.basePresenter = basePresenter;
        mServer = new WalletServer(mContext);
        this.chongZhiPresenter = chongZhiPresenter;
    }

    //充值创建订单
    public void ChongZhiCreateOrder(String appId, String amount, String thirdId, String payAccount) {
        HashMap<String, Object> map = new HashMap<>();
        // Token is looked up from ACache on each call rather than stored in a field.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("appId", appId);
        map.put("amount", amount);
        map.put("thirdId", thirdId);
        map.put("payAccount", payAccount);
        // A new subscriber replaces mSubscriber before the request starts.
        mSubscriber = getMapSubscriber();
        mServer.ChongZhiCreateOrder(mSubscriber, map);
    }

    //获取订单信息
    private Subscriber<JsonResponse<List<CreateOrderBean>>> getMapSubscriber() {
        return new RXSubscriber<JsonResponse<List<CreateOrderBean>>, List<CreateOrderBean>>(basePresenter) {

            @Override
            public void requestNext(List<CreateOrderBean> data) {
                // A null or empty list triggers no callback; for a three-order list, only index 0
                // reaches the presenter.
                if (data != null && data.size() > 0) {
                    chongZhiPresenter.toMap(data.get(0));
                }

            }
        };
    }
}
