/*
 * Forwards account requests to the user data layer: registration checks, registration, login,
 * binding, logout, and password and profile changes. Each method appends the fastjson text of
 * params to a UserUrl constant and passes that string, with true, to userFactory.createUserData.
 * It then calls a data-layer method with the same params and subscribes the caller's Subscriber,
 * with the work on an RxJava io thread and results on the Android main thread. The factory field
 * is the only state and is set once by a constructor. Results and errors reach the caller only
 * through the subscriber.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zt.data.user.factory.UserFactory;
import com.zt.data.user.url.UserUrl;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 告知 用户信息处理的接口 通过server 告知数据层需要处理哪些数据业务
 */
public class UserServer {

    /**
     * Used by every request method and assigned only by the constructors.
     */
    UserFactory userFactory;

    /**
     * Builds its own UserFactory from the Context; the next constructor accepts a prepared one
     * instead.
     */
    public UserServer(Context context) {
        this(new UserFactory(context));
    }

    public UserServer(UserFactory userFactory) {
        this.userFactory = userFactory;
    }

    /**
     * 检查手机号是否已注册
     */
    public void getRegist(Subscriber subscriber, HashMap<String,String> params){
        // The wrapper name and the data-layer call differ here (getRegist calls IsRegist), so
        // trace requests by their UserUrl constant. Each step chains onto the Observable the data
        // layer returns, and subscribe starts the request at once.
        userFactory.createUserData(UserUrl.CHECK_IS_REGIST + JSON.toJSONString(params), true).IsRegist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 注册
     */
    public void getRegistResult(Subscriber subscriber, HashMap<String,String> params){
        // Registration calls getCode on the data layer. Only the SYSTEM_REGISTER prefix in the
        // string ties this call to registration here.
        userFactory.createUserData(UserUrl.SYSTEM_REGISTER + JSON.toJSONString(params), true).getCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 登陆
     */
    public void userLogIn(Subscriber subscriber, HashMap<String,String> params){
        // Every field in params, whatever it holds, is serialized into the string given to the
        // factory before userLogIn receives the same map.
        userFactory.createUserData(UserUrl.USER_LOGIN + JSON.toJSONString(params), true).userLogIn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 微信登陆
     */
    public void userWechatLogIn(Subscriber subscriber, HashMap<String,String> params){
        userFactory.createUserData(UserUrl.USER_WECHAT_LOGIN + JSON.toJSONString(params), true).userWechatLogIn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 注册第二步完善信息(年级/性别)
     */
    public void BindSup(Subscriber subscriber, HashMap<String,String> params){
        // Nothing here checks which profile fields are present; the caller decides what goes into
        // params.
        userFactory.createUserData(UserUrl.BIND_SUP + JSON.toJSONString(params), true).BindSup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 第三方用户在关联家长时，第一步进行手机号绑定，注册(不需要初始密码),
     */
    public void BindPhone(Subscriber subscriber, HashMap<String,String> params){
        userFactory.createUserData(UserUrl.BIND_PHONE + JSON.toJSONString(params), true).BindPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 查询关联信息
     */
    public void QueeryRelationInfo(Subscriber subscriber, HashMap<String,String> params){
        userFactory.createUserData(UserUrl.QUERY_RELATION + JSON.toJSONString(params), true).QueeryRelationInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 退出登陆
     */
    public void logOut(Subscriber subscriber, HashMap<String,String> params){
        // Logout also runs through the io/main-thread chain, so only the subscriber, not the
        // caller's next line, learns when it has finished.
        userFactory.createUserData(UserUrl.LOGOUT + JSON.toJSONString(params), true).logOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 重置密码
     */
    public void getResetResult(Subscriber subscriber, HashMap<String,String> params){
        // Calls resetPsd on the data layer; as with getRegistResult, the wrapper and data-layer
        // names differ.
        userFactory.createUserData(UserUrl.FORGET_PWD + JSON.toJSONString(params), true).resetPsd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 更新用户自己的详细信息
     */
    public void upUserInfo(Subscriber subscriber, HashMap<String,String> params){
        userFactory.createUserData(UserUrl.UPDATE_USER_INFORMATION + JSON.toJSONString(params), true).upUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 查询用户的详细信息
     */
    public void queryUserDetail(Subscriber subscriber, HashMap<String,String> params){
        userFactory.createUserData(UserUrl.QUERY_USER_DETAIL + JSON.toJSONString(params), true).queryUserDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //同步老数据
    public void SynUserInfo(Subscriber subscriber, HashMap<String,String> params){
        // Forwards to SynUserInfo with the SYN_USERINFO prefix. Like the rest, it returns
        // immediately and reports only through the subscriber.
        userFactory.createUserData(UserUrl.SYN_USERINFO + JSON.toJSONString(params), true).SynUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 更新密码
     */
    public void updatePwd(Subscriber subscriber, HashMap<String,String> params){
        // New methods should keep this chain. Dropping observeOn would deliver results on the io
        // thread, where views cannot be touched.
        userFactory.createUserData(UserUrl.UPDATE_PWD + JSON.toJSONString(params), true).updatePwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }





}
