/*
 * Callback interface whose only method, ExpertQuestionsList, takes an ExpertQuestionListBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ExpertQuestionListBean;

public interface GetExpertQuestionsListPresenter {
    void ExpertQuestionsList(ExpertQuestionListBean expertQuestionListBean);
}
