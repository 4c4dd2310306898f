/*
 * Fetches one page of answers filtered by type, optionally narrowed by text, and delivers the
 * YuerAnswerListBean to a presenter. Both GetYuerAnswerList overloads build a parameter map,
 * create a subscriber through the shared getSub, and call the same HomeServer method. Because the
 * subscriber is shared, results from either overload reach the same presenter method and cannot be
 * told apart there. No access token is sent by either overload.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.YuerAnswerListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetYuerAnswerListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetYuerAnswerListViewModel extends BaseViewModel<JsonResponse<YuerAnswerListBean>> {

    /**
     * May be null, in which case every result is ignored.
     */
    private GetYuerAnswerListPresenter getYuerAnswerListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * Keeps the Context in the inherited mContext field and passes it to HomeServer.
     */
    public GetYuerAnswerListViewModel(Context mContext, GetYuerAnswerListPresenter getYuerAnswerListPresenter, BasePresenter mBasePresenter) {
        this.getYuerAnswerListPresenter = getYuerAnswerListPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * Sends only the type and paging keys; use the four-argument overload to add a text filter.
     */
    public void GetYuerAnswerList(String answerType, int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();

        // The answerType parameter is sent under the key "type".
        mMap.put("type", answerType);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        mSubscriber = getSub();
        homeServer.GetYuerAnswerList(mSubscriber, mMap);
    }


    /**
     * Same request as the three-argument overload plus one extra key, so the server receives one
     * more filter.
     */
    public void GetYuerAnswerList(String answerTitle,String answerType, int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();

        // The answerTitle value is sent under the key "answerContent", not a title key.
        mMap.put("answerContent", answerTitle);
        mMap.put("type", answerType);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        // Whichever overload runs last owns the inherited mSubscriber.
        mSubscriber = getSub();
        homeServer.GetYuerAnswerList(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<YuerAnswerListBean>> getSub() {
        return new RXSubscriber<JsonResponse<YuerAnswerListBean>, YuerAnswerListBean>(basePresenter) {
            @Override
            public void requestNext(YuerAnswerListBean mBean) {
                // Results from both overloads arrive here; a null presenter drops them.
                if (getYuerAnswerListPresenter != null) {
                    getYuerAnswerListPresenter.GetYuerAnswerList(mBean);
                }
            }
        };
    }

}
