/*
 * Declares the wallet and third-party payment calls that WalletDiaskSource and WalletSource both
 * implement, so WalletFactory can return either one. Each call takes an Object-valued parameter
 * map and returns an Observable of JsonResponse; the three order calls wrap lists of beans, while
 * the account detail and withdrawal calls wrap a single list holder bean.
 */
package com.zt.data.wallet.interactor;

import com.zt.data.wallet.model.AccountMXListBean;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.data.wallet.model.CreateOrderPayBean;
import com.zt.data.wallet.model.TiXianListBean;

import java.util.HashMap;
import java.util.List;

import okhttp.rx.JsonResponse;

import rx.Observable;

/**
 * 第三方支付
 */
public interface WalletInteractor {
    Observable<JsonResponse<List<CreateOrderPayBean>>> CreateOrder(HashMap<String, Object> paramMap);//第三方支付创建订单

    Observable<JsonResponse<List<CreateOrderBean>>> OrderPay(HashMap<String, Object> paramMap);//订单再次支付

    Observable<JsonResponse<List<CreateOrderBean>>> ChongZhiCreateOrder(HashMap<String, Object> paramMap);//充值创建订单

    Observable<JsonResponse<AccountMXListBean>> getAccountMingXi(HashMap<String, Object> paramMap);//账号明细

    Observable<JsonResponse<TiXianListBean>> getTiXianList(HashMap<String, Object> paramMap);//提现列表

}
