/*
 * Holds the user module's endpoint addresses as constants, each formed by appending a path to the
 * base string returned by UrlNet.getNewName().
 */
package com.zt.data.user.url;

import com.zt.data.UrlNet;

/**
 * 地址
 */
public class UserUrl {
    /**
     * These are static finals computed once when the class initialises, so a base that UrlNet
     * returns differently later is not picked up by any of them.
     */
    public static final String CHECK_IS_REGIST = UrlNet.getNewName() + "/api/v1/auth/checkuser";
    public static final String SYSTEM_REGISTER = UrlNet.getNewName() + "/user/register.json";
    public static final String USER_LOGIN = UrlNet.getNewName() + "/user/login.json";//登录
    public static final String USER_WECHAT_LOGIN = UrlNet.getNewName() + "/appwechat/synWechatInfo.json";//微信登录
    public static final String QUERY_RELATION = UrlNet.getNewName() + "/relation/queryRelation.json";//查找对应关系
    public static final String BIND_PHONE = UrlNet.getNewName() + "/appwechat/wechatBindMobile.json";//微信绑定
    public static final String BIND_SUP = UrlNet.getNewName() + "/appwechat/wechatBindSup.json";//微信绑定之关
    public static final String LOGOUT = UrlNet.getNewName() + "/auth/logout";//注销
    public static final String FORGET_PWD = UrlNet.getNewName() + "/user/resetPwd.json";//修改密码-忘记密码-获取验证码
    public static final String UPDATE_USER_INFORMATION = UrlNet.getNewName() + "/user/updateUserInfo.json";
    /**
     * Same path as SYN_USERINFO, so the user detail query and the resync call go to one endpoint.
     */
    public static final String QUERY_USER_DETAIL = UrlNet.getNewName() + "/user/synUserInfo.json";
    public static final String SYN_USERINFO = UrlNet.getNewName() + "/user/synUserInfo.json";//重新同步用户信息
    public static final String UPDATE_PWD = UrlNet.getNewName() + "/user/updatePwd.json";//修改密码
}
