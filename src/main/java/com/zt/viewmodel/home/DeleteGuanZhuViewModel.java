/*
 * Sends a request to drop one follow entry and passes a boolean outcome to DeleteGuanZhuPresenter.
 * DeleteGuanZhu builds a map holding the cached access token and the followSeq, creates a new
 * subscriber, and gives both to HomeServer.DeleteGuanZhu. The subscriber overrides
 * requestNextCode, so this path depends on the returned code rather than on a typed payload.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.DeleteGuanZhuPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:取消关注
 * ************************************
 */
public class DeleteGuanZhuViewModel  extends BaseViewModel<JsonResponse<Object>> {
    private DeleteGuanZhuPresenter deleteGuanZhuPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public DeleteGuanZhuViewModel( Context mContext,DeleteGuanZhuPresenter deleteGuanZhuPresenter, BasePresenter basePresenter) {
        this.deleteGuanZhuPresenter = deleteGuanZhuPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * followSeq is stored as given, with no format check, and a new subscriber replaces the
     * previous mSubscriber for each call.
     */
    public void DeleteGuanZhu(String followSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("followSeq", followSeq);
        mSubscriber = getSub();
        homeServer.DeleteGuanZhu(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>,Object>(basePresenter) {
            @Override
            public void requestNextCode(Object bean) {
                super.requestNextCode(bean);
                // The comparison is an exact string match, so "000000" yields true and every other
                // code yields false.
                if (bean.toString().equals("000000")) {
                              deleteGuanZhuPresenter.onSuAdDeleteGuanSuccess(true);
                } else {
                              deleteGuanZhuPresenter.onSuAdDeleteGuanSuccess(false);
                }
            }
        };
    }
}
