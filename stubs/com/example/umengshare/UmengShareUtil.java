package com.example.umengshare;

// Replaces the maker's Umeng-share wrapper module (com.example.umengshare, not in the tree): shares a web
// page to WeChat and fetches the WeChat profile through the Umeng share SDK (its stand-in in stubs/).

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareUtil {

    private final Activity activity;
    private UMShareListener shareListener;
    private ShareAction shareAction;

    private UmengShareUtil(Context context) {
        this.activity = (Activity) context;
    }

    public static UmengShareUtil Builder(Context context) {
        return new UmengShareUtil(context);
    }

    /** Tells the user how a share ended when it fails. */
    public UmengShareUtil initListener() {
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                String msg = t.getMessage() != null && t.getMessage().contains("没有安装应用")
                        ? "你尚未安装微信，请安装后再进行操作" : "分享失败";
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        return this;
    }

    /** A web page: title, description, link and, when given, a thumbnail by URL. */
    public UmengShareUtil initShareAction(SHARE_MEDIA platform, String title, String text, String url, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        shareAction = new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener);
        return this;
    }

    public void share() {
        shareAction.share();
    }

    public void getPlatformInfo(SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }
}
