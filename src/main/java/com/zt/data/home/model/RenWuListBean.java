/*
 * Groups a user's point totals for today, the week and overall with a sign-in state and the list
 * of RenWuBean tasks. The totals are ints that read 0 when unset. missionList is null until it is
 * set and is returned by reference.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class RenWuListBean implements Serializable {
    private int todayIntegral;

    public int getTodayIntegral() {
        return todayIntegral;
    }

    public void setTodayIntegral(int todayIntegral) {
        this.todayIntegral = todayIntegral;
    }

    public int getWeekIntegral() {
        return weekIntegral;
    }

    public void setWeekIntegral(int weekIntegral) {
        this.weekIntegral = weekIntegral;
    }

    public int getAllIntegral() {
        return allIntegral;
    }

    public void setAllIntegral(int allIntegral) {
        this.allIntegral = allIntegral;
    }

    private int weekIntegral;
    private int allIntegral;
    /**
     * Stored as text, with no fixed values defined in this class.
     */
    private String signState;
    private List<RenWuBean> missionList;


    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public List<RenWuBean> getMissionList() {
        return missionList;
    }

    public void setMissionList(List<RenWuBean> missionList) {
        this.missionList = missionList;
    }
}
