/*
 * Callback that hands a RewardBean to implementers through getReward.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.RewardBean;

public interface GetRewardPresenter {
    void getReward(RewardBean responseSubTask);
}
