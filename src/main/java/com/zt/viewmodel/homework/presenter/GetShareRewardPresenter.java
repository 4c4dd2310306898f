/*
 * Callback that hands a ShareRewardBean to implementers through getShareReward.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.ShareRewardBean;

public interface GetShareRewardPresenter {
    void getShareReward(ShareRewardBean shareRewardBean);
}
