/*
 * Sends one chapter id through HomeServer.UpdateChaptState and reports a boolean outcome to an
 * UpdateChapterStatePresenter. UpdateChaptState builds a two-entry map from the cached token and
 * the chapter id. It stores a new subscriber in the inherited mSubscriber field and passes both to
 * HomeServer. The subscriber's requestNextCode turns the value it receives into true or false.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.UpdateChapterStatePresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class UpdateChaptStateViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private UpdateChapterStatePresenter updateChapterStatePresenter;
    private BasePresenter basePresenter;

    public UpdateChaptStateViewModel(Context mContext, UpdateChapterStatePresenter updateChapterStatePresenter, BasePresenter basePresenter) {
        this.updateChapterStatePresenter = updateChapterStatePresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void UpdateChaptState(String chapterSeq) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // chapterSeq is sent as given; an empty or null id is not rejected here.
        map.put("chapterSeq", chapterSeq);
        mSubscriber = getSub();
        homeServer.UpdateChaptState(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                super.requestNextCode(o);
                // True only when o's string form is exactly "000000", and false otherwise.
                if (o.toString().equals("000000")){
                    updateChapterStatePresenter.onSuUpdateSuccess(true);
                }else{
                    updateChapterStatePresenter.onSuUpdateSuccess(false);
                }
            }
        };
    }
}
