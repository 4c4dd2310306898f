package com.umeng.socialize.bean;

// Stand-in for the Umeng share SDK (not served): the platforms the app shares to and signs in with.
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
