/*
 * Drives WeChat sign-in: a tap on the login row asks the Umeng social SDK for the WeChat profile,
 * and the auth listener copies its fields into this activity and passes them to
 * LogInSysWechatViewModel, which answers through the LogInPyPresenter callbacks. A loading dialog
 * is shown once the request is sent and is dismissed by requestError or requestComplete. On the
 * success code, logInUserInfo rewrites the cached session keys in ACache from the returned bean,
 * registers the user sequence as a push tag, and replaces this screen with HomeActivity. Whether
 * WeChat is installed is re-checked on every onResume, and that result gates the login tap.
 */
package com.zt.ztwg.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.example.umengshare.UmengShareUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.LogInSysWechatViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ThirdLoginActivity extends BaseActivity implements View.OnClickListener, LogInPyPresenter{
    private RelativeLayout rela_login;
    private TextView tv_xieyi;//用户协议

    protected Dialog dialog;

    /**
     * 微信登录
     */
    private String openId,unionid,nickName, headImgUrl,sex,language,country,province,city;
    /**
     * WeChat's Android package name, compared against every installed package in isInstallApp.
     */
    public static final String PACK_NAME = "com.tencent.mm";  //安装包的名称
    /**
     * Overwritten from isInstallApp in each onResume; starts as true.
     */
    boolean isanzhuang=true;
    /**
     * Result code of the latest login response, kept from logInUserInfo.
     */
    String businessCode;

    //微信登录
    private LogInSysWechatViewModel logInSysWechatViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login, ToolBarType.Home);
        setSwipeBackEnable(false);
        // Views must be looked up before initOnClickListener attaches listeners to them, otherwise
        // it dereferences null fields.
        intinView();
        initOnClickListener();

    }

    /**
     * 初始化控件
     */
    private void intinView() {
        rela_login = (RelativeLayout) findViewById(R.id.rela_login);
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
    }

    /**
     * 绑定点击事件
     */
    private void initOnClickListener() {
        rela_login.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_login:
                // Debounce check from BaseActivity; thirdLogin repeats the same check before
                // calling the SDK.
                if (!isFastDoubleClick()) {

                    // Uses the install state from the most recent onResume.
                    if (isanzhuang) {
                        thirdLogin(SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastUtils.showShort(mContext, "");
                    }
                }
                break;
            case R.id.tv_xieyi:

                break;
        }

    }
    // 用来判断是否安装此应用
    public static boolean isInstallApp(Context context) {
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = context.getPackageManager().
                getInstalledPackages(0);
        // 逐一取出包名进行比对
        if (packageInfos != null) {
            // Lower-cases each package name and returns on the first exact match; a null list or
            // no match falls through to false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName
                        .toLowerCase(Locale.ENGLISH);
                if (packageName.equals(PACK_NAME)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 第三方登录
     */
    public void thirdLogin(SHARE_MEDIA SHARE_MEDIA) {
        if (!isFastDoubleClick()) {
            // The profile arrives asynchronously in mUMAuthListener, not as a return value.
            UmengShareUtil.Builder(mContext).getPlatformInfo(SHARE_MEDIA, mUMAuthListener);
        }
    }

    /**
     * Receives the SDK's authorization result; only onComplete and onError act on it.
     */
    private UMAuthListener mUMAuthListener = new UMAuthListener() {

        //开始授权
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //授权完成
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String,String> data) {
            try {
                // Only WeChat results are handled; other platforms are ignored.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    // Keys missing from the SDK map give null; a null name makes the replaceAll
                    // below throw, and the empty catch then drops the login without any message.
                    openId = data.get("openid");
                    unionid = data.get("unionid");
                    nickName = data.get("name");
                    headImgUrl = data.get("iconurl");
                    sex = data.get("gender");
                    language = data.get("language");
                    country = data.get("country");
                    province = data.get("province");
                    city = data.get("city");
                    String pattern= "";
                    nickName = nickName.replaceAll(pattern,"");
                    // The request is sent before logging, so a logging failure cannot block it.
                    WeiXinLogin(openId,unionid,nickName,headImgUrl,sex,language,country,province,city);
                    LogUtils.i("openId=="+unionid);
                    LogUtils.i("微信个人信息："+JSONObject.toJSONString(data));
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
             // Only this not-installed message text produces a toast; every other error is silent.
             if (t.getMessage().contains("没有安装应用")){
                 ToastUtils.showLong(mContext,"你尚未安装微信，请安装后再进行操作");
             }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * 微信登录
     */
    public void WeiXinLogin(String openId,String unionId,String nickName, String headImgUrl,String  sex,String  language,String  country,
                            String  province,String  city){
        // Created lazily on the first attempt and reused for retries, with this activity passed
        // for all three constructor arguments.
        if(logInSysWechatViewModel == null) {
            logInSysWechatViewModel = new LogInSysWechatViewModel(this, this, this);
        }
        logInSysWechatViewModel.logIn(openId,unionId,nickName,headImgUrl,sex,language,country,province,city);
        // The field is replaced on each call, so only the latest dialog is dismissed by the
        // callbacks.
        dialog = DialogUtils.showLoadingDialog(mContext);
        //头像
        ACache.get(mContext).put("touxiang", headImgUrl);
        //微信昵称
        ACache.get(mContext).put("wxnicheng", nickName);
    }

    @Override
    public void requestError(String error) {
        super.requestError(error);
        // Guards against a callback arriving when no dialog was shown or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestComplete() {
        super.requestComplete();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void logInUserInfo(LoginInPyBean bean) {
           // 登录结果
        if(bean!=null){
            businessCode=bean.getBusinessCode();
           if(!TextUtils.isEmpty(businessCode)){
               // Success path: the old session is wiped, then rebuilt from the bean.
               if(businessCode.equals("000000")){//登录成功
                   // Every key removed here is written again below except my_user_id, which ends
                   // up cleared.
                   ACache.get(mContext).remove("uservip");
                   ACache.get(mContext).remove("access_token");
                   ACache.get(mContext).remove("user_name");
                   ACache.get(mContext).remove("my_user_id");
                   ACache.get(mContext).remove("userseq");
                   ACache.get(mContext).remove("proportion");
                   ACache.get(mContext).remove("minProportion");
                   ACache.get(mContext).remove("userIdentity");
                   ACache.get(mContext).remove("spreadCode");
                   ACache.get(mContext).remove("unionId");
                   ACache.get(mContext).remove("newsNum");
                   ACache.get(mContext).remove("smallClassState");
                   ACache.get(mContext).remove("smallNum");

                   ACache.get(mContext).put("access_token", bean.getToken());
                   ACache.get(mContext).put("user_name", bean.getUserAccount());
                   ACache.get(mContext).put("userIdentity", bean.getUserIdentity());
                   ACache.get(mContext).put("uservip", bean.getLevelSeq());//会员类型
                   // Numeric values are cached as strings by concatenating with an empty string.
                   ACache.get(mContext).put("proportion", bean.getProportion()+"");//佣金比例
                   ACache.get(mContext).put("minProportion", bean.getMinProportion()+"");//佣金最低比例
                   ACache.get(mContext).put("spreadCode", bean.getSpreadCode());//推广码
                   // Taken from the WeChat auth field, not from the server bean.
                   ACache.get(mContext).put("unionId", unionid);
                   ACache.get(mContext).put("newsNum", bean.getNewsNum()+"");//资讯未读消息条数
                   ACache.get(mContext).put("smallClassState", bean.getSmallClassState());//小班状态
                   ACache.get(mContext).put("smallNum", bean.getSmallNum()+"");//小班未读消息条数

                   String userseq =bean.getUserSeq();
                   // Dashes are stripped, e.g. "ab-12-cd" becomes "ab12cd"; getUserSeq must not be
                   // null or this throws.
                   String wasd= userseq.replaceAll("-", "");
                   LogUtils.i("userseq之前=="+userseq);
                   LogUtils.i("userseq之后=="+wasd);
                   ACache.get(mContext).put("userseq", wasd);
                   //添加标签
                   Set<String>set = new HashSet<>();
                   set.add(wasd);
                   TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                   tagAliasBean.isAliasAction = false;
                   tagAliasBean.tags = set;
                   tagAliasBean.action = 1;
                   // Incremented before use so each tag request carries a new sequence number.
                   TagAliasOperatorHelper.sequence++;
                   TagAliasOperatorHelper.getInstance().handleAction(mContext,TagAliasOperatorHelper.sequence,tagAliasBean);
                   startActivity(new Intent(this, HomeActivity.class));
                   // Finishing removes the login screen, so Back from home does not return here.
                   finish();
               }else if(businessCode.equals("")){//手机号未绑定
                   Intent intent = new Intent(this,BindPhoneActivity.class);
                   intent.putExtra("openId",openId);
                   intent.putExtra("unionId",unionid);
                   startActivity(intent);
               }else if(businessCode.equals("")){//存在上级推广人
                   Intent intent = new Intent(this,BindSupSpreadActivity.class);
                   intent.putExtra("openId",openId);
                   intent.putExtra("unionId",unionid);
                   startActivity(intent);
               }
           }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
           // Re-checked on each resume so installing WeChat while away takes effect without
           // restarting.
           isanzhuang=isInstallApp(this);

    }


}
