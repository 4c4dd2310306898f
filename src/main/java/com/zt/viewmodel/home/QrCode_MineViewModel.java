/*
 * Fetches a MineCodeBean through HomeServer.QrCode_Mine and hands it to a QRMineCodePresenter.
 * QrCode_Mine sends only the cached access token, stores a new subscriber in the inherited
 * mSubscriber field, and passes both to HomeServer. The subscriber's requestNext forwards the
 * bean. Every callback not overridden here is left to RXSubscriber, which is given the
 * BasePresenter.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.MineCodeBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.QRMineCodePresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class QrCode_MineViewModel extends BaseViewModel<JsonResponse<MineCodeBean>> {
    private final HomeServer homeServer;
    private QRMineCodePresenter qrMineCodePresenter;
    private BasePresenter basePresenter;

    public QrCode_MineViewModel(Context mContext, QRMineCodePresenter qrMineCodePresenter, BasePresenter presenter) {
        this.qrMineCodePresenter = qrMineCodePresenter;
        this.basePresenter = presenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void QrCode_Mine() {
        HashMap<String, Object> map = new HashMap<>();
        // The token is read from ACache on every call, so a token replaced in the cache after
        // construction is still picked up.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.QrCode_Mine(mSubscriber, map);
    }

    private Subscriber<JsonResponse<MineCodeBean>> getSub() {
        return new RXSubscriber<JsonResponse<MineCodeBean>, MineCodeBean>(basePresenter) {
            @Override
            public void requestNext(MineCodeBean MineCodeBean) {
                // With a null presenter the bean is dropped without an exception.
                if (qrMineCodePresenter != null) {
                    qrMineCodePresenter.QRMineCode(MineCodeBean);
                }
            }

        };
    }
}
