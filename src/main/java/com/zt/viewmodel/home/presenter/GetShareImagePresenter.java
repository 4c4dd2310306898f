/*
 * One-method callback that hands its implementer a ShareImageBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ShareImageBean;

public interface GetShareImagePresenter {
    void GetShareImage(ShareImageBean shareImageBean);
}
