/*
 * Callback contract that receives an AnswerDetailsBean through GetYiTiWenDetail.
 */
package com.zt.viewmodel.home;

import com.zt.data.home.model.AnswerDetailsBean;

public interface GetYiTiWenDetailNewPresenter {
    void GetYiTiWenDetail(AnswerDetailsBean yiTiWenDetailBean);
}
