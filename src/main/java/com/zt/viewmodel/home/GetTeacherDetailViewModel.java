/*
 * Fetches one teacher's detail by teacherSeq and hands the parsed TeacherDatailBean to a
 * GetTeacherDetailPresenter. The constructor keeps both presenters and creates a HomeServer from
 * the context. GetTeacherDetail builds the request map, stores a new subscriber in the inherited
 * mSubscriber and calls HomeServer; the result arrives in requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.TeacherDatailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetTeacherDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetTeacherDetailViewModel extends BaseViewModel<JsonResponse<TeacherDatailBean>> {
    private final HomeServer homeServer;
    private GetTeacherDetailPresenter getTeacherDetailPresenter;
    private BasePresenter basePresenter;


    public GetTeacherDetailViewModel(Context mContext, GetTeacherDetailPresenter getTeacherDetailPresenter, BasePresenter basePresenter) {
        this.getTeacherDetailPresenter = getTeacherDetailPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetTeacherDetail(String teacherSeq) {
        HashMap<String, Object> map = new HashMap<>();
        // The map carries teacherSeq plus the access_token value read from ACache at call time.
        map.put("teacherSeq", teacherSeq);
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // A new subscriber is made on each call, so after a repeat call mSubscriber no longer
        // references the earlier request's subscriber.
        mSubscriber = getSub();
        homeServer.GetTeacherDetail(mSubscriber, map);
    }

    private Subscriber<JsonResponse<TeacherDatailBean>> getSub() {
        return new RXSubscriber<JsonResponse<TeacherDatailBean>, TeacherDatailBean>(basePresenter) {
            @Override
            public void requestNext(TeacherDatailBean bean) {
                // If the detail presenter is null, the bean is discarded.
                if (getTeacherDetailPresenter != null) {
                    getTeacherDetailPresenter.GetTeacherDetail(bean);
                }
            }
        };

    }
}
