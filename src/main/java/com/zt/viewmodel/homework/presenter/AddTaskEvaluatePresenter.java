package com.zt.viewmodel.homework.presenter;

/**
 * Callback that receives a single boolean outcome through onSuAddTaskEvaluateSuccess.
 */
public interface AddTaskEvaluatePresenter {
    void onSuAddTaskEvaluateSuccess(boolean b);
}
