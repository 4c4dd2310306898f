package com.zt.data.common.interactor;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Observable;

/**
 * <p>
 * Description: 通用Interactor接口
 * </p>
 */
public interface CommonInteractor {

    /**
     * 绑定银行卡 - 获取短信验证码
     */
    Observable<JsonResponse<Object>> getBindBankSendCode(HashMap map);

}
