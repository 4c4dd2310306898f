/*
 * Receives the TaskDateBean that GetTaskDataListViewModel forwards when a page arrives.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.TaskDateBean;

public interface GetTaskDatePresenter {
    void getTastDateList(TaskDateBean taskDateBean);
}
