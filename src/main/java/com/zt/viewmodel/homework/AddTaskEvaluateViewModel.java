/*
 * Submits an evaluation (a level plus text content) for one task relation and reports a plain
 * true/false outcome to AddTaskEvaluatePresenter. AddTaskEvaluate fills a parameter map, stores a
 * new subscriber from getSubTask in the inherited mSubscriber, and hands both to HomeWorkServer.
 * That subscriber's requestNextCode turns the returned code into the boolean passed to the
 * presenter.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.AddTaskEvaluatePresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 提交任务评价的实现类
 */
public class AddTaskEvaluateViewModel extends BaseViewModel<JsonResponse<Object>> {
    private BasePresenter basePresenter;//预留的基类
    private AddTaskEvaluatePresenter suTaskPresenter;//提交任务评价的接口
    private final HomeWorkServer homeWorkServer;

    /**
     * Unlike the other view models in this package, the base presenter comes second and the task
     * presenter third, so the arguments must not be swapped at call sites.
     */
    public AddTaskEvaluateViewModel(Context mContext, BasePresenter basePresenter, AddTaskEvaluatePresenter suTaskPresenter) {
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.suTaskPresenter = suTaskPresenter;
        this.mContext = mContext;
    }

    //提交评论内容
    public void AddTaskEvaluate(String taskRelationSeq, String parentLevel, String parentContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("taskRelationSeq", taskRelationSeq);
        map.put("parentLevel", parentLevel);
        map.put("parentContent", parentContent);
        // Each call replaces the subscriber kept in the inherited field with a fresh one.
        mSubscriber = getSubTask();
        homeWorkServer.AddTaskEvaluate(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSubTask() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object m) {
                // The base handling runs first. Then only an exact string match with "000000"
                // reports true, so a code such as "000001" reports false.
                super.requestNextCode(m);
                if (m.toString().equals("000000")) {
                    suTaskPresenter.onSuAddTaskEvaluateSuccess(true);
                } else {
                    suTaskPresenter.onSuAddTaskEvaluateSuccess(false);
                }

            }
        };
    }

}
