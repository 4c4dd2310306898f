/*
 * One-method callback; QRCollageCode hands implementers a CollageCodeBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.CollageCodeBean;

public interface QRCollageCodePresenter {
    void QRCollageCode(CollageCodeBean collageCodeBean);
}
