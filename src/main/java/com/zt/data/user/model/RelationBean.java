/*
 * Plain Serializable bean of five String properties with a getter and setter for each. The setters
 * store values as given and check nothing, so any field stays null until it is set.
 */
package com.zt.data.user.model;

import java.io.Serializable;

public class RelationBean implements Serializable {
    private String userSeq;
    private String spreadCode;
    private String userName;
    private String nickName;
    /**
     * Held only as text; nothing in this class checks its form or loads it.
     */
    private String headImgUrl;

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }

    public String getSpreadCode() {
        return spreadCode;
    }

    public void setSpreadCode(String spreadCode) {
        this.spreadCode = spreadCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
