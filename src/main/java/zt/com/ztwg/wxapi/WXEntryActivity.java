package zt.com.ztwg.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 描述：微信分享回调的Activity
 */
public class WXEntryActivity extends WXCallbackActivity {

}
