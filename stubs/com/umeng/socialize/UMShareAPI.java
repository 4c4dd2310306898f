package com.umeng.socialize;

// Stand-in for the Umeng share SDK (not served), as on a device without WeChat: every WeChat request
// ends in the SDK's "not installed" error (2008, 没有安装应用).

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Fetches the signed-in user's profile from the platform's app. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
    }
}
