/*
 * Cached implementation of UserInteractor: instead of contacting the server, each method asks
 * ObjectCache for a stored JsonResponse. The key is the endpoint URL followed by the JSON text of
 * the request map. UserSource writes entries with the same key scheme after some calls, so a read
 * here finds data only when an identical map was earlier sent through the matching UserSource
 * method. The class argument after JsonResponse.class names the payload type to rebuild.
 */
package com.zt.data.user;

import com.alibaba.fastjson.JSON;
import com.zt.data.cache.ObjectCache;
import com.zt.data.user.interactor.UserInteractor;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.data.user.model.LoginOutBean;
import com.zt.data.user.model.RelationBean;
import com.zt.data.user.model.UserInfoDataPyBean;
import com.zt.data.user.url.UserUrl;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Observable;

public class UserDiaskSource implements UserInteractor {
    /**
     * Supplied by the constructor and used for every lookup; no method here writes to it.
     */
    private final ObjectCache objectCache;

    public UserDiaskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    @Override
    public Observable<JsonResponse<Object>> getCode(HashMap<String, String> map) {
        // Key example: the map {phone=1} gives SYSTEM_REGISTER followed by {"phone":"1"}. Any
        // change in the map contents produces a different key and therefore a different entry.
        return objectCache.get(UserUrl.SYSTEM_REGISTER + JSON.toJSONString(map),JsonResponse.class,String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> IsRegist(HashMap<String, String> map) {
        return null;
    }

    @Override
    public Observable<JsonResponse<LoginInPyBean>> userLogIn(HashMap<String, String> map) {
        // Reads the entry that UserSource.userLogIn stores under USER_LOGIN plus the same JSON,
        // with LoginInPyBean as the payload class.
        return objectCache.get(UserUrl.USER_LOGIN + JSON.toJSONString(map),JsonResponse.class, LoginInPyBean.class);
    }
    @Override
    public Observable<JsonResponse<LoginInPyBean>> userWechatLogIn(HashMap<String, String> map) {
        return objectCache.get(UserUrl.USER_WECHAT_LOGIN + JSON.toJSONString(map),JsonResponse.class, LoginInPyBean.class);
    }
    @Override
    public Observable<JsonResponse<RelationBean>> QueeryRelationInfo(HashMap<String, String> map) {
        // Matches the key that UserSource.QueeryRelationInfo writes, rebuilding the payload as
        // RelationBean.
        return objectCache.get(UserUrl.QUERY_RELATION + JSON.toJSONString(map),JsonResponse.class, RelationBean.class);
    }
    @Override
    public Observable<JsonResponse<LoginInPyBean>> BindSup(HashMap<String, String> map) {
        return objectCache.get(UserUrl.BIND_SUP + JSON.toJSONString(map),JsonResponse.class, LoginInPyBean.class);
    }
    @Override
    public Observable<JsonResponse<LoginInPyBean>> BindPhone(HashMap<String, String> map) {
        return objectCache.get(UserUrl.BIND_PHONE + JSON.toJSONString(map),JsonResponse.class, LoginInPyBean.class);
    }
    @Override
    public Observable<JsonResponse<LoginOutBean>> logOut(HashMap<String, String> map) {
        return objectCache.get(UserUrl.LOGOUT + JSON.toJSONString(map),JsonResponse.class, Object.class);
    }
    @Override
    public Observable<JsonResponse<Object>> resetPsd(HashMap<String, String> map) {
        return objectCache.get(UserUrl.FORGET_PWD + JSON.toJSONString(map),JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<Object>> upUserInfo(HashMap<String, String> map) {
        return objectCache.get(UserUrl.UPDATE_USER_INFORMATION + JSON.toJSONString(map),JsonResponse.class, String.class);
    }

    @Override
    public Observable<JsonResponse<UserInfoDataPyBean>> queryUserDetail(HashMap<String, String> map) {
        // Uses getList rather than get for this lookup, passing UserInfoDataPyBean as the class.
        // UserSource.queryUserDetail stores its result under this same key.
        return objectCache.getList(UserUrl.QUERY_USER_DETAIL + JSON.toJSONString(map),JsonResponse.class, UserInfoDataPyBean.class);
    }

    @Override
    public Observable<JsonResponse<LoginInPyBean>> SynUserInfo(HashMap<String, String> map) {
        // Also read through getList, here with LoginInPyBean, matching the key written by
        // UserSource.SynUserInfo.
        return objectCache.getList(UserUrl.SYN_USERINFO + JSON.toJSONString(map),JsonResponse.class, LoginInPyBean.class);
    }
    @Override
    public Observable<JsonResponse<Object>> updatePwd(HashMap<String, String> map) {
        return objectCache.get(UserUrl.UPDATE_PWD+ JSON.toJSONString(map),JsonResponse.class, String.class);
    }
}
