/*
 * Fetches one page of articles filtered by type, and optionally by model sequence and title, then
 * delivers the TouTiaoListBean to a presenter. The three GetTouTiaoList overloads differ only in
 * which keys they put into the parameter map; each creates a subscriber through getSub and calls
 * the same HomeServer method. All results reach GetTouTiaoListPresenter through the one
 * requestNext override. None of the overloads sends an access token.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.TouTiaoListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetTouTiaoListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 首页获取头条列表
 */
public class HomeTouTiaoListViewModel extends BaseViewModel<JsonResponse<TouTiaoListBean>> {

    /**
     * May be null; every result is then ignored.
     */
    private GetTouTiaoListPresenter getTouTiaoListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * The Context is passed to HomeServer and stored in the inherited mContext field.
     */
    public HomeTouTiaoListViewModel(Context mContext, GetTouTiaoListPresenter getTouTiaoListPresenter, BasePresenter mBasePresenter) {
        this.getTouTiaoListPresenter = getTouTiaoListPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * The base form sends only the "type" key and the paging keys.
     */
    public void GetTouTiaoList(String articleType, int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();

        mMap.put("type", articleType);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        mSubscriber = getSub();
        homeServer.GetTouTiaoList(mSubscriber, mMap);
    }



    /**
     * Adds one filter key to the base form; the articleCatalogSeq argument is sent under the key
     * "articleModelSeq".
     */
    public void GetTouTiaoList(String articleCatalogSeq, String articleType, int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();

        // The key name differs from the parameter name, so server-side lookups use
        // "articleModelSeq".
        mMap.put("articleModelSeq", articleCatalogSeq);
        mMap.put("type", articleType);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        mSubscriber = getSub();
        homeServer.GetTouTiaoList(mSubscriber, mMap);
    }




    /**
     * The widest form: the title filter plus the model-sequence filter plus the base keys, so five
     * entries in all.
     */
    public void GetTouTiaoList(String articleTitle, String articleCatalogSeq, String articleType, int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();

        mMap.put("articleTitle", articleTitle);
        mMap.put("articleModelSeq", articleCatalogSeq);
        mMap.put("type", articleType);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        // As in the other overloads, this replaces the inherited mSubscriber, so only the last
        // request stays referenced.
        mSubscriber = getSub();
        homeServer.GetTouTiaoList(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<TouTiaoListBean>> getSub() {
        return new RXSubscriber<JsonResponse<TouTiaoListBean>, TouTiaoListBean>(basePresenter) {
            @Override
            public void requestNext(TouTiaoListBean mBean) {
                // Results of all three overloads land here, and the presenter cannot tell which
                // filter produced them.
                if (getTouTiaoListPresenter != null) {
                    getTouTiaoListPresenter.GetTouTiaoList(mBean);
                }
            }
        };
    }

}
