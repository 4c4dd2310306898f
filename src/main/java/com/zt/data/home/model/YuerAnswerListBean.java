/*
 * Serializable wrapper around one list of YuerAnswerBean, stored and returned as the same
 * reference.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class YuerAnswerListBean implements Serializable {

    private List<YuerAnswerBean> list;

    public List<YuerAnswerBean> getList() {
        return list;
    }

    public void setList(List<YuerAnswerBean> list) {
        this.list = list;
    }


}
