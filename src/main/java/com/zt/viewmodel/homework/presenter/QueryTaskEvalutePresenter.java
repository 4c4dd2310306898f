/*
 * Receives the EvaluateDateBean that QueryTaskEvaluateViewModel forwards after a query.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.EvaluateDateBean;

public interface QueryTaskEvalutePresenter {
    void setQueryTaskEvalute(EvaluateDateBean evaluateDateBean);
}
