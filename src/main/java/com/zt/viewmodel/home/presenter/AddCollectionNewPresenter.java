/*
 * One-method callback that hands its implementer an AddCollectBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.AddCollectBean;

public interface AddCollectionNewPresenter {
    void AddCollectionNew(AddCollectBean addCollectBean);
}
