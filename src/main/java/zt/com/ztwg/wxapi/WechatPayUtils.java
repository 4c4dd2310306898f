/*
 * Holds the WeChat application identifier as one public static constant, readable without creating
 * an instance.
 */
package zt.com.ztwg.wxapi;

public class WechatPayUtils {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
