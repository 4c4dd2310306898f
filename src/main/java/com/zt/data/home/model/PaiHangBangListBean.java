/*
 * Groups a userIdentity String, one UserInfoBean and a list of PaiHangUserInfoBean entries into a
 * single serializable object.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class PaiHangBangListBean implements Serializable {

    private String userIdentity;
    /**
     * Serializing this object also writes the nested UserInfoBean and every list entry, so each of
     * them must be Serializable.
     */
    private UserInfoBean userInfo;
    private List<PaiHangUserInfoBean> rankingList;

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<PaiHangUserInfoBean> getRankingList() {
        return rankingList;
    }

    public void setRankingList(List<PaiHangUserInfoBean> rankingList) {
        this.rankingList = rankingList;
    }
}
