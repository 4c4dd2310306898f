/*
 * Callback interface; GetYiTiWenSheQuDetail receives a SheQuAnswerDetailsBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.SheQuAnswerDetailsBean;

public interface GetYiTiWenDetailSheQuPresenter {
    void GetYiTiWenSheQuDetail(SheQuAnswerDetailsBean sheQuAnswerDetailsBean);
}
