/*
 * Fetches the details of one course and hands the CourseDetailBean to GetCourseDetailPresenter.
 * GetCourseDetail builds a map of the cached access token and the courseSeq, creates a new
 * subscriber tied to BasePresenter, and calls HomeServer.GetCourseDetail. The reply comes back
 * through the subscriber's requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.CourseDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetCourseDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:课程详情
 * ************************************
 */
public class GetCourseDetailViewModel extends BaseViewModel<JsonResponse<CourseDetailBean>> {
    private GetCourseDetailPresenter getCourseDetailPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetCourseDetailViewModel( Context mContext,GetCourseDetailPresenter getCourseDetailPresenter, BasePresenter basePresenter) {
        this.getCourseDetailPresenter = getCourseDetailPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * courseSeq is sent unchanged, and each call overwrites mSubscriber with a new subscriber, so
     * only the latest request is held there.
     */
    public void GetCourseDetail(String courseSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("courseSeq", courseSeq);
        mSubscriber = getSub();
        homeServer.GetCourseDetail(mSubscriber, map);
    }

    private Subscriber<JsonResponse<CourseDetailBean>> getSub() {
        return new RXSubscriber<JsonResponse<CourseDetailBean>,CourseDetailBean>(basePresenter) {

            @Override
            public void requestNext(CourseDetailBean bean) {
                // The presenter is checked because the constructor accepts null; in that case the
                // detail bean is discarded.
                if (getCourseDetailPresenter != null) {
                    getCourseDetailPresenter.GetCourseDetail(bean);
                }
            }
        };
    }
}
