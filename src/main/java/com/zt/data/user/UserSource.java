/*
 * Network implementation of UserInteractor that sends each user request as an OkGo POST.
 * JsonConvert turns the reply into a typed JsonResponse, which is exposed as an RxJava Observable
 * delivered on the Android main thread. Most calls send the request map as a JSON body, while
 * IsRegist and logOut send it as form parameters. Login, relation, binding, user-detail and sync
 * responses are also written to ObjectCache under the endpoint URL plus the map's JSON, the same
 * key UserDiaskSource reads; the other calls are not cached.
 */
package com.zt.data.user;

import com.alibaba.fastjson.JSON;
import com.http.okgo.OkGo;
import com.zt.data.cache.ObjectCache;
import com.zt.data.user.interactor.UserInteractor;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.data.user.model.LoginOutBean;
import com.zt.data.user.model.RelationBean;
import com.zt.data.user.model.UserInfoDataPyBean;
import com.zt.data.user.url.UserUrl;

import java.util.HashMap;

import okhttp.rx.JsonConvert;
import okhttp.rx.JsonResponse;
import okhttp.rx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UserSource implements UserInteractor {
    /**
     * Receives the cache writes made through saveToCacheAction; supplied by the constructor.
     */
    private final ObjectCache objectCache;
    public UserSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }
    /**
     * Builds a per-request side effect for doOnNext. The key is fixed when the action is created,
     * so each call captures the key for its own map.
     */
    private Action1<Object> saveToCacheAction(final String key) {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Null emissions are skipped, so no null entry is put into the cache.
                if (o!= null) {
                    objectCache.put(o,key);
                }
            }
        };
    }

    @Override
    public Observable<JsonResponse<Object>> IsRegist(HashMap<String, String> map) {
        // params(map) sends the entries as form fields rather than as a JSON body, and the reply
        // is not cached. The empty anonymous JsonConvert subclass keeps its generic type argument
        // available through reflection, which a plain instance would lose to erasure.
        return OkGo.post(UserUrl.CHECK_IS_REGIST).params(map).getCall(new JsonConvert<JsonResponse<Object>>() {

        }, RxAdapter.<JsonResponse<Object>>create()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<Object>> getCode(HashMap<String, String> map) {
        // Sends a JSON body through upJson. Like resetPsd, upUserInfo and updatePwd, the result is
        // not written to the cache.
        return OkGo.post(UserUrl.SYSTEM_REGISTER).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<Object>>() {

        }, RxAdapter.<JsonResponse<Object>>create()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<LoginInPyBean>> userLogIn(HashMap<String, String> map) {
        // Order matters: doOnNext runs before observeOn, so the cache write happens on the thread
        // that produced the response, and the value is stored before the subscriber sees it on the
        // main thread. The body and the key are each built from JSON.toJSONString(map). For the
        // map {a=1}, the body is {"a":"1"} and the key is USER_LOGIN followed by {"a":"1"}.
        return OkGo.post(UserUrl.USER_LOGIN).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<LoginInPyBean>>() {

        }, RxAdapter.<JsonResponse<LoginInPyBean>>create()).doOnNext(saveToCacheAction(UserUrl.USER_LOGIN + JSON.toJSONString(map)))
        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<LoginInPyBean>> userWechatLogIn(HashMap<String, String> map) {
        return OkGo.post(UserUrl.USER_WECHAT_LOGIN).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<LoginInPyBean>>() {

        }, RxAdapter.<JsonResponse<LoginInPyBean>>create()).doOnNext(saveToCacheAction(UserUrl.USER_WECHAT_LOGIN + JSON.toJSONString(map)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<RelationBean>> QueeryRelationInfo(HashMap<String, String> map) {
        return OkGo.post(UserUrl.QUERY_RELATION).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<RelationBean>>() {

        }, RxAdapter.<JsonResponse<RelationBean>>create()).doOnNext(saveToCacheAction(UserUrl.QUERY_RELATION + JSON.toJSONString(map)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<LoginInPyBean>> BindSup(HashMap<String, String> map) {
        return OkGo.post(UserUrl.BIND_SUP).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<LoginInPyBean>>() {

        }, RxAdapter.<JsonResponse<LoginInPyBean>>create()).doOnNext(saveToCacheAction(UserUrl.BIND_SUP + JSON.toJSONString(map)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<LoginInPyBean>> BindPhone(HashMap<String, String> map) {
        return OkGo.post(UserUrl.BIND_PHONE).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<LoginInPyBean>>() {

        }, RxAdapter.<JsonResponse<LoginInPyBean>>create()).doOnNext(saveToCacheAction(UserUrl.BIND_PHONE + JSON.toJSONString(map)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonResponse<LoginOutBean>> logOut(HashMap<String, String> map) {
        // Uses form parameters again with no cache write, so logout results never reach
        // UserDiaskSource.
        return OkGo.post(UserUrl.LOGOUT).params(map).getCall(new JsonConvert<JsonResponse<LoginOutBean>>() {

        }, RxAdapter.<JsonResponse<LoginOutBean>>create()).observeOn(AndroidSchedulers.mainThread());
    }



    @Override
    public Observable<JsonResponse<Object>> resetPsd(HashMap<String, String> map) {
        return OkGo.post(UserUrl.FORGET_PWD).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<Object>>() {

        }, RxAdapter.<JsonResponse<Object>>create()).observeOn(AndroidSchedulers.mainThread());    }

    @Override
    public Observable<JsonResponse<Object>> upUserInfo(HashMap<String, String> map) {
        return OkGo.post(UserUrl.UPDATE_USER_INFORMATION).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<Object>>() {

        }, RxAdapter.<JsonResponse<Object>>create()).observeOn(AndroidSchedulers.mainThread());    }

    @Override
    public Observable<JsonResponse<UserInfoDataPyBean>> queryUserDetail(HashMap<String, String> map) {
        // Cached like the login calls; UserDiaskSource reads this key back through getList.
        return OkGo.post(UserUrl.QUERY_USER_DETAIL).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<UserInfoDataPyBean>>() {

        }, RxAdapter.<JsonResponse<UserInfoDataPyBean>>create()).doOnNext(saveToCacheAction(UserUrl.QUERY_USER_DETAIL + JSON.toJSONString(map)))
                .observeOn(AndroidSchedulers.mainThread());    }

    @Override
    public Observable<JsonResponse<LoginInPyBean>> SynUserInfo(HashMap<String, String> map) {
        return OkGo.post(UserUrl.SYN_USERINFO).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<LoginInPyBean>>() {

        }, RxAdapter.<JsonResponse<LoginInPyBean>>create()).doOnNext(saveToCacheAction(UserUrl.SYN_USERINFO + JSON.toJSONString(map)))
                .observeOn(AndroidSchedulers.mainThread());    }
    @Override
    public Observable<JsonResponse<Object>> updatePwd(HashMap<String, String> map) {
        // Sends a JSON body with no cache side effect; only observeOn is applied to the Observable
        // of the call.
        return OkGo.post(UserUrl.UPDATE_PWD).upJson(JSON.toJSONString(map)).getCall(new JsonConvert<JsonResponse<Object>>() {

        }, RxAdapter.<JsonResponse<Object>>create()).observeOn(AndroidSchedulers.mainThread());
    }
}
