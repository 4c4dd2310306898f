/*
 * Creates a purchase order through WalletServer and passes the first CreateOrderPayBean of the
 * response list to a ThirdPayPyPresenter. CreateOrder gathers the cached token, nine string fields
 * and an integer quantity into an Object-valued map. It installs a fresh subscriber, built with
 * the BasePresenter, as mSubscriber and then starts the request. Only the first list element is
 * ever forwarded.
 */
package com.zt.viewmodel.wallet;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.wallet.model.CreateOrderPayBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.WalletServer;
import com.zt.viewmodel.wallet.presenter.ThirdPayPyPresenter;

import java.util.HashMap;
import java.util.List;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class ChoosePayWayViewModel extends BaseViewModel<JsonResponse<List<CreateOrderPayBean>>> {

    private BasePresenter basePresenter;
    private final WalletServer mServer;
    private ThirdPayPyPresenter rechargePresenter;

    public ChoosePayWayViewModel(Context mContext, BasePresenter basePresenter, ThirdPayPyPresenter rechargePresenter) {

        // Sets the inherited mContext, which CreateOrder needs to open the token cache.
        this.mContext = mContext;
        this.basePresenter = basePresenter;
        mServer = new WalletServer(mContext);
        this.rechargePresenter = rechargePresenter;
    }

    //创建订单
    public void CreateOrder(String appId, String orderType, String productSeq, String payType, String payChannel, String payAccount, String orderChannel, String collageOrderSeq, String collageSeq,int buyNum,String addressSeq) {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the access token from ACache at call time under the "access_token" key.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("appId", appId);
        map.put("orderType", orderType);
        map.put("productSeq", productSeq);
        map.put("payType", payType);
        map.put("payChannel", payChannel);
        map.put("payAccount", payAccount);
        map.put("orderChannel", orderChannel);
        map.put("collageOrderSeq", collageOrderSeq);
        map.put("collageSeq", collageSeq);
        // buyNum goes in as a boxed Integer, which is why the map's values are typed Object rather
        // than String.
        map.put("buyNum",buyNum);
        map.put("addressSeq",addressSeq);
        // Replaces mSubscriber with a new subscriber before the server call.
        mSubscriber = getMapSubscriber();
        mServer.CreateOrder(mSubscriber, map);
    }

    //获取订单信息
    private Subscriber<JsonResponse<List<CreateOrderPayBean>>> getMapSubscriber() {
        return new RXSubscriber<JsonResponse<List<CreateOrderPayBean>>, List<CreateOrderPayBean>>(basePresenter) {

            @Override
            public void requestNext(List<CreateOrderPayBean> data) {
                // A null or empty list produces no callback; for a two-element list, only element
                // 0 is forwarded.
                if (data != null && data.size() > 0) {
                    rechargePresenter.toMap(data.get(0));
                }

            }
        };
    }
}
