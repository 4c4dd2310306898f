/*
 * Callback interface; GetMyCollectionList takes a CollectionListBean, not a same-named bean.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.CollectionListBean;

public interface GetMyCollectionListPresenter {
    void GetMyCollectionList(CollectionListBean collectionListBean);
}
