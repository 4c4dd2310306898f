/*
 * Callback that hands a GrowthDateBean to implementers through GetGrowthList.
 */
package com.zt.viewmodel.homework.presenter;

import com.zt.data.studentshomework.model.GrowthDateBean;

public interface GetGrowthListPresenter {
    void GetGrowthList(GrowthDateBean growthDateBean);
}
