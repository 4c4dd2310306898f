/*
 * Callback interface whose single method receives one ExpertDetailBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ExpertDetailBean;

public interface GetExpertDetailPresenter {
    void GetExpertDetail(ExpertDetailBean expertDetailBean);
}
