/*
 * Callback that hands a SubmitGuanBean to implementers through setSubmitGuanBean.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.SubmitGuanBean;

public interface SubmitGuanPresenter {
    void setSubmitGuanBean(SubmitGuanBean submitGuanBean);
}
