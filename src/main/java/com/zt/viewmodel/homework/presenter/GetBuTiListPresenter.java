/*
 * Callback through which implementers receive a TopicListBean via getBuTiList.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.TopicListBean;

public interface GetBuTiListPresenter {
    void getBuTiList(TopicListBean topicListBean);
}
