/*
 * Wraps a list of banner entries in one serializable object. The outer class only stores and
 * returns that list, and each entry is an inner class holding eight string values with plain
 * getters and setters.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class SysBannerBean implements Serializable {
    /**
     * Null until setList is called; the getter returns this same list, not a copy.
     */
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }

    /**
     * BannerBean is an inner, not static nested, class, so each instance keeps a hidden reference
     * to an enclosing SysBannerBean and must be created as outer.new BannerBean(); serializing an
     * entry also writes that enclosing object.
     */
    public class BannerBean implements Serializable {
        private String activitySeq;
        private String activityTitle;
        private String activityMessage;
        private String activityIcon;
        private String activityPosition;
        private String activityJump;
        private String activityUrl;
        /**
         * All eight values, productSeq included, are strings stored with no parsing or checks, so
         * any format rules are up to the code that fills them in.
         */
        private String productSeq;

        public String getActivitySeq() {
            return activitySeq;
        }

        public void setActivitySeq(String activitySeq) {
            this.activitySeq = activitySeq;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityMessage() {
            return activityMessage;
        }

        public void setActivityMessage(String activityMessage) {
            this.activityMessage = activityMessage;
        }

        public String getActivityIcon() {
            return activityIcon;
        }

        public void setActivityIcon(String activityIcon) {
            this.activityIcon = activityIcon;
        }

        public String getActivityPosition() {
            return activityPosition;
        }

        public void setActivityPosition(String activityPosition) {
            this.activityPosition = activityPosition;
        }

        public String getActivityJump() {
            return activityJump;
        }

        public void setActivityJump(String activityJump) {
            this.activityJump = activityJump;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getProductSeq() {
            return productSeq;
        }

        public void setProductSeq(String productSeq) {
            this.productSeq = productSeq;
        }
    }

}
