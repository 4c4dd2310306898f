/*
 * Callback interface with a single method taking one YuerAnswerListBean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.YuerAnswerListBean;

public interface GetYuerAnswerListPresenter {
    void GetYuerAnswerList(YuerAnswerListBean yuerAnswerListBean);
}
