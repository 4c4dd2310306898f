/*
 * Callback interface; getShouZMX receives the AccountMXListBean from the wallet source.
 */
package com.zt.viewmodel.wallet.presenter;

import com.zt.data.wallet.model.AccountMXListBean;

public interface GetAccountMXPresenter {
    void getShouZMX(AccountMXListBean accountMXListBean);
}
