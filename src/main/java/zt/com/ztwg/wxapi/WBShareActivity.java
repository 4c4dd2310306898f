package zt.com.ztwg.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 描述：微博分享回调的Activity
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
