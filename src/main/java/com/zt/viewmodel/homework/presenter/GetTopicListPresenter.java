/*
 * Receives the TopicListBean that GetTopicListViewModel forwards after a request.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.TopicListBean;

public interface GetTopicListPresenter {
    void getMessageList(TopicListBean topicListBean);
}
