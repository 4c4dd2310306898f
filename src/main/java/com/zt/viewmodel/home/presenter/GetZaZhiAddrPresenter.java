/*
 * One-method callback that hands its implementer a ZaZhiAddrBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ZaZhiAddrBean;

public interface GetZaZhiAddrPresenter {
    void GetZaZhiAddr(ZaZhiAddrBean zaZhiAddrBean);
}
