/*
 * Carries a list of HaiBaoBean plus productImage and three share strings in a serializable object,
 * with each field set and read directly and no checks.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class YaoQingShareBean implements Serializable {
   /**
    * The poster list is returned by reference, so changes made through getPosterList show in this
    * bean; the list is null until setPosterList runs.
    */
   private List<HaiBaoBean> posterList;

    private String productImage;
    private String shareTit;
    private String shareMsg;
    /**
     * shareUrl is stored exactly as given.
     */
    private String shareUrl;

    public List<HaiBaoBean> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<HaiBaoBean> posterList) {
        this.posterList = posterList;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getShareTit() {
        return shareTit;
    }

    public void setShareTit(String shareTit) {
        this.shareTit = shareTit;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }



}
