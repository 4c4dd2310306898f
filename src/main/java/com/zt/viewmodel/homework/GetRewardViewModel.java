/*
 * Fetches the coin reward shown after a checkpoint run and forwards the RewardBean to
 * GetRewardPresenter. getReward sends the cached access token and the checkpoint sequence through
 * HomeWorkServer. It uses a new subscriber from getSub that is also kept in the inherited
 * mSubscriber, and that subscriber's requestNext passes the reward on.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.RewardBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetRewardPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取闯关弹出的奖励(金币)实现类
 */
public class GetRewardViewModel extends BaseViewModel<JsonResponse<RewardBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetRewardPresenter getRewardPresenter;//获取闯关弹出的奖励(金币)的接口

    public GetRewardViewModel(Context mContext, GetRewardPresenter getRewardPresenter, BasePresenter basePresenter) {
        this.getRewardPresenter = getRewardPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //闯关弹出的奖励(金币)的数据
    public void getReward(String checkpointSeq) {
        HashMap<String, String> map = new HashMap<>();
        // The token is whatever ACache holds under access_token at the moment of the call, so a
        // token stored later is picked up by the next call.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("checkpointSeq", checkpointSeq);
        // Each request overwrites the subscriber left in the inherited field by the previous one.
        mSubscriber = getSub();
        homeWorkServer.getReward(mSubscriber, map);
    }

    private Subscriber<JsonResponse<RewardBean>> getSub() {
        return new RXSubscriber<JsonResponse<RewardBean>, RewardBean>(basePresenter) {
            @Override
            public void requestNext(RewardBean m) {
                // A missing presenter means the reward is not shown anywhere.
                if (getRewardPresenter!=null){
                    getRewardPresenter.getReward(m);
                }
            }
        };
    }
}
