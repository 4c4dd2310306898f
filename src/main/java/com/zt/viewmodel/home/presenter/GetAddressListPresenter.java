/*
 * One-method callback that hands its implementer an AddressListBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.AddressListBean;

public interface GetAddressListPresenter {
    void GetAddressList(AddressListBean addressListBean);
}
