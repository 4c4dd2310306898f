/*
 * One-method callback; GetPintuanDetail hands implementers a PinTuanDetailBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.PinTuanDetailBean;

public interface GetPinTuanDetailPresenter {
    void GetPintuanDetail(PinTuanDetailBean pinTuanDetailBean);
}
