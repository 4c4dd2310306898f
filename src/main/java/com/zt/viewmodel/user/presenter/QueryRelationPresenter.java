/*
 * Callback interface whose single method receives a RelationBean relation query result.
 */
package com.zt.viewmodel.user.presenter;

import com.zt.data.user.model.RelationBean;

public interface QueryRelationPresenter {

    /**
     * 查询关系成功
     *
     * @param data
     */
    void ChaXunRelationBeanInfo(RelationBean data);
}
