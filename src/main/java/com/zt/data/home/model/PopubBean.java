/*
 * Describes one popup entry: its title, its image, where tapping it leads, and whether it is
 * active. PopubListBean wraps a list of these. Every field is a String, including the state flag
 * and both timestamps, so comparisons and date parsing are left to callers.
 */
package com.zt.data.home.model;

import java.io.Serializable;

public class PopubBean implements Serializable{
    private String popupSeq;//弹窗流水号
    private String popupTitle;//弹窗标题
    private String popupIcon;//弹窗图片
    private String popupJump;//跳转到哪个页面
    private String popupUrl;
    private String productSeq;//课程或专家流水号
    /**
     * Compared as text, so callers must match the exact string "1" rather than a number. Any other
     * value, including null, is not the active value.
     */
    private String popupState;//弹窗状态 0:不作使用(默认) 1：有效
    private String cTime;//创建时间
    private String uTime;//修改时间

    public String getPopupSeq() {
        return popupSeq;
    }

    public void setPopupSeq(String popupSeq) {
        this.popupSeq = popupSeq;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public String getPopupIcon() {
        return popupIcon;
    }

    public void setPopupIcon(String popupIcon) {
        this.popupIcon = popupIcon;
    }

    public String getPopupJump() {
        return popupJump;
    }

    public void setPopupJump(String popupJump) {
        this.popupJump = popupJump;
    }

    public String getPopupUrl() {
        return popupUrl;
    }

    public void setPopupUrl(String popupUrl) {
        this.popupUrl = popupUrl;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public String getPopupState() {
        return popupState;
    }

    public void setPopupState(String popupState) {
        this.popupState = popupState;
    }

    /**
     * The accessor names keep the lowercase c and u after get and set, so they line up with the
     * field names cTime and uTime.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getuTime() {
        return uTime;
    }

    public void setuTime(String uTime) {
        this.uTime = uTime;
    }
}
