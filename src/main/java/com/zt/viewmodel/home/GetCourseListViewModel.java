/*
 * Requests one page of courses and forwards the CourseListBean to GetCourseListPresenter.
 * GetCourseList collects the cached access token and the paging values in a map, then passes the
 * map and a new RXSubscriber to HomeServer.GetCourseList. The subscriber's requestNext delivers
 * the typed result back to the presenter.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.CourseListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetCourseListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:课程列表
 * ************************************
 */
public class GetCourseListViewModel extends BaseViewModel<JsonResponse<CourseListBean>> {
    private GetCourseListPresenter getCourseListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetCourseListViewModel( Context mContext,GetCourseListPresenter getCourseListPresenter, BasePresenter basePresenter) {
        this.getCourseListPresenter = getCourseListPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * No range check is made; GetCourseList(3, 15) sends pageNum=3 and pageSize=15 as boxed
     * Integers next to the token.
     */
    public void GetCourseList(int pageNum,int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mSubscriber = getSub();
        homeServer.GetCourseList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<CourseListBean>> getSub() {
        return new RXSubscriber<JsonResponse<CourseListBean>,CourseListBean>(basePresenter) {

            @Override
            public void requestNext(CourseListBean bean) {
                // With a null presenter the page result is dropped.
                if (getCourseListPresenter != null) {
                    getCourseListPresenter.GetCourseList(bean);
                }
            }
        };
    }
}
