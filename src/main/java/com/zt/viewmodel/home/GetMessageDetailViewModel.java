/*
 * Fetches the details of one message and hands the MessageDetailBean to GetMessageDetailPresenter.
 * GetMessageDetail builds a map of the cached access token and the newsSeq, then calls
 * HomeServer.GetMessageDetail with that map and a new RXSubscriber bound to BasePresenter. The
 * subscriber's requestNext delivers the typed bean back to the presenter.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.MessageDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetMessageDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/*
 *
 * @Description:消息详情
 * ************************************
 */

public class GetMessageDetailViewModel extends BaseViewModel<JsonResponse<MessageDetailBean>> {
    private GetMessageDetailPresenter getMessageDetailPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetMessageDetailViewModel( Context mContext,GetMessageDetailPresenter getMessageDetailPresenter, BasePresenter basePresenter) {
        this.getMessageDetailPresenter = getMessageDetailPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * newsSeq is stored as given, without a null or format check.
     */
    public void GetMessageDetail(String newsSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("newsSeq", newsSeq);
        // A new subscriber replaces the previous mSubscriber, because an RxJava Subscriber is
        // single-use.
        mSubscriber = getSub();
        homeServer.GetMessageDetail(mSubscriber, map);
    }

    private Subscriber<JsonResponse<MessageDetailBean>> getSub() {
        return new RXSubscriber<JsonResponse<MessageDetailBean>,MessageDetailBean>(basePresenter) {

            @Override
            public void requestNext(MessageDetailBean bean) {
                // The constructor accepts a null presenter, and in that case the detail bean is
                // discarded.
                if (getMessageDetailPresenter != null) {
                    getMessageDetailPresenter.GetMessageDetail(bean);
                }
            }
        };
    }
}
