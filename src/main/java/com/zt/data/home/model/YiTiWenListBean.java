/*
 * Serializable wrapper that holds a single list of AnswerBean entries.
 */
package com.zt.data.home.model;

import java.io.Serializable;
import java.util.List;

public class YiTiWenListBean implements Serializable {



    private List<AnswerBean> List;

    public List<AnswerBean> getList() {
        return List;
    }

    public void setList(List<AnswerBean> list) {
        // The field is named List, so here the bare name List resolves to the field and not to the
        // type.
        List = list;
    }


}
