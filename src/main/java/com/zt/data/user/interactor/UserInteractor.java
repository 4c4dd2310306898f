/*
 * Declares the user account operations of the data layer as asynchronous calls: each takes a
 * HashMap of string request parameters and returns an RxJava Observable wrapping a JsonResponse
 * whose payload type depends on the call. Login, WeChat login, BindPhone, BindSup and SynUserInfo
 * all yield a LoginInPyBean, logOut yields a LoginOutBean, and calls with no typed payload use
 * Object. Nothing here fixes which keys the map must contain; that is left to the implementing
 * classes.
 */
package com.zt.data.user.interactor;

import com.zt.data.user.model.LoginInPyBean;
import com.zt.data.user.model.LoginOutBean;
import com.zt.data.user.model.RelationBean;
import com.zt.data.user.model.UserInfoDataPyBean;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Observable;

public interface UserInteractor {
    Observable<JsonResponse<LoginInPyBean>> userLogIn(HashMap<String,String> map);//登录

    Observable<JsonResponse<Object>> getCode(HashMap<String,String> map);//获取验证码

    Observable<JsonResponse<Object>> resetPsd(HashMap<String,String> map);//修改密码-忘记密码获取验证

    Observable<JsonResponse<RelationBean>> QueeryRelationInfo(HashMap<String,String> map);//查找对应关系

    Observable<JsonResponse<LoginInPyBean>> userWechatLogIn(HashMap<String, String> map);//微信登录

    Observable<JsonResponse<Object>> IsRegist(HashMap<String,String> map);//检查是否已注册

    Observable<JsonResponse<LoginInPyBean>> BindPhone(HashMap<String, String> map);

    Observable<JsonResponse<LoginInPyBean>> BindSup(HashMap<String, String> map);

    Observable<JsonResponse<LoginOutBean>> logOut(HashMap<String, String> map);//注销

    Observable<JsonResponse<Object>> upUserInfo(HashMap<String, String> map);//修改信息

    Observable<JsonResponse<UserInfoDataPyBean>> queryUserDetail(HashMap<String, String> map);//查询用户信息

    Observable<JsonResponse<LoginInPyBean>> SynUserInfo(HashMap<String, String> map);//重新同步用户信息

    Observable<JsonResponse<Object>> updatePwd(HashMap<String,String> map);//修改密码
}
