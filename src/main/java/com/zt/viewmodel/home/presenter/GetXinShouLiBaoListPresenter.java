/*
 * One-method callback that delivers a XinShouLiBaoListBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.XinShouLiBaoListBean;

public interface GetXinShouLiBaoListPresenter {
    void GetXinShouLiBaoList(XinShouLiBaoListBean xinShouLiBaoListBean);
}
