/*
 * Requests one page of task data from HomeWorkServer and hands the resulting TaskDateBean to a
 * GetTaskDatePresenter. getTaskDataList builds a parameter map that includes the cached access
 * token. It stores a fresh subscriber in the inherited mSubscriber and passes both to the server,
 * and the subscriber's requestNext forwards the result. The BasePresenter is given to
 * RXSubscriber's constructor.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.TaskDateBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetTaskDatePresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetTaskDataListViewModel extends BaseViewModel<JsonResponse<TaskDateBean>> {


    private final HomeWorkServer homeWorkServer;
    private BasePresenter basePresenter;
    private GetTaskDatePresenter getTaskDatePresenter;

    public GetTaskDataListViewModel(Context context, GetTaskDatePresenter getTaskDatePresenter, BasePresenter
            basePresenter) {
        this.getTaskDatePresenter = getTaskDatePresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(context);
        mContext = context;
    }

    /**
     * The map holds Object values so the two int paging values can sit boxed beside the strings.
     * If nothing is cached under "access_token", the token entry is null, which HashMap allows.
     */
    public void getTaskDataList(int pageSize, int pageNum, String taskRelationState) {

        HashMap<String, Object> paras = new HashMap<>();
        paras.put("token", ACache.get(mContext).getAsString("access_token"));
        paras.put("pageSize", pageSize);
        paras.put("pageNum", pageNum);
        paras.put("taskRelationState", taskRelationState);
        // A new subscriber replaces mSubscriber on every call, so the field refers to the latest
        // request.
        mSubscriber = getSub();
        homeWorkServer.getTaskDataList(mSubscriber, paras);
    }

    private Subscriber<JsonResponse<TaskDateBean>> getSub() {

        return new RXSubscriber<JsonResponse<TaskDateBean>, TaskDateBean>(basePresenter) {
            @Override
            public void requestNext(TaskDateBean taskDateBean) {

                // Results are dropped when no presenter was given.
                if (getTaskDatePresenter != null) {
                    getTaskDatePresenter.getTastDateList(taskDateBean);

                }
            }
        };
    }

}
