/*
 * One-method callback that delivers a FenLeiListBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.FenLeiListBean;

public interface GetFenLeiPresenter {
    void GetFenLeiList(FenLeiListBean fenLeiListBean);
}
