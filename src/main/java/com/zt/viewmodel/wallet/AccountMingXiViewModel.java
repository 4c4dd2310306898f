/*
 * Requests one page of account-detail records from WalletServer and forwards the resulting
 * AccountMXListBean to a GetAccountMXPresenter. The request map carries the cached access token
 * plus page number and size. A subscriber is built per call and given the BasePresenter. The
 * result is dropped when no GetAccountMXPresenter was supplied.
 */
package com.zt.viewmodel.wallet;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.wallet.model.AccountMXListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.WalletServer;
import com.zt.viewmodel.wallet.presenter.GetAccountMXPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class AccountMingXiViewModel  extends BaseViewModel<JsonResponse<AccountMXListBean>> {

    private final WalletServer mServer;
    private BasePresenter basePresenter;
    private GetAccountMXPresenter getAccountMXPresenter;

    public AccountMingXiViewModel(Context mContext, GetAccountMXPresenter getAccountMXPresenter,BasePresenter basePresenter) {
        // Sets the inherited mContext, which getAccountMingXi later needs to open the token cache.
        this.mContext = mContext;
        mServer = new WalletServer(mContext);
        this.basePresenter=basePresenter;
        this.getAccountMXPresenter = getAccountMXPresenter;
    }

    //账户明细
    public void getAccountMingXi(int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the token from ACache under "access_token" at call time, so each request uses
        // whatever token is cached at that moment.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Installs a new subscriber as mSubscriber before the server call, replacing any earlier
        // one.
        mSubscriber = getMapSubscriber();
        mServer.getAccountMingXi(mSubscriber, map);
    }

    private Subscriber<JsonResponse<AccountMXListBean>> getMapSubscriber() {
        return new RXSubscriber<JsonResponse<AccountMXListBean>, AccountMXListBean>(basePresenter) {

            @Override
            public void requestNext(AccountMXListBean data) {
                // With a null GetAccountMXPresenter, a successful response does nothing here.
                if (getAccountMXPresenter != null) {
                    getAccountMXPresenter.getShouZMX(data);
                }
            }
        };
    }
}
