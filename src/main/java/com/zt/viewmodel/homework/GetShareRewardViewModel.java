/*
 * Requests the reward for sharing a checkpoint and forwards the ShareRewardBean to
 * GetShareRewardPresenter. getShareReward puts the cached access token and the checkpoint sequence
 * into a map, installs a new subscriber from getSub as mSubscriber, and passes both to
 * HomeWorkServer. The subscriber's requestNext hands the result to the presenter.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.ShareRewardBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetShareRewardPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取分享奖励的实现类
 */
public class GetShareRewardViewModel extends BaseViewModel<JsonResponse<ShareRewardBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetShareRewardPresenter getShareRewardPresenter;//获取分享奖励的接口

    public GetShareRewardViewModel(Context mContext, GetShareRewardPresenter getShareRewardPresenter, BasePresenter basePresenter) {
        this.getShareRewardPresenter = getShareRewardPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        // mContext must be set here, because getShareReward reads it to look up the cached token.
        this.mContext = mContext;
    }

    //获取分享奖励的数据
    public void getShareReward(String checkpointSeq) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read at call time through the inherited context, and both values are
        // strings, so the map is String to String.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("checkpointSeq", checkpointSeq);
        mSubscriber = getSub();
        homeWorkServer.getShareReward(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ShareRewardBean>> getSub() {
        return new RXSubscriber<JsonResponse<ShareRewardBean>, ShareRewardBean>(basePresenter) {
            @Override
            public void requestNext(ShareRewardBean m) {
                // With no presenter the share reward is discarded.
                if (getShareRewardPresenter!=null){
                    getShareRewardPresenter.getShareReward(m);
                }
            }
        };
    }
}
