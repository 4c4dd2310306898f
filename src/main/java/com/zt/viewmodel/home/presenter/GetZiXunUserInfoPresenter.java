/*
 * One-method callback that delivers a ZiXunUserInfoBean to its implementer.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.ZiXunUserInfoBean;

public interface GetZiXunUserInfoPresenter {
    void GetZiXunUserInfo(ZiXunUserInfoBean ziXunUserInfoBean);
}
