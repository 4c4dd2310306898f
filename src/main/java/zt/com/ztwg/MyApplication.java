/*
 * Application setup that runs only in the main process. It initializes Umeng analytics with the
 * APK's Walle channel, configures the update checker and subscribes to RxBus events. The "去登录"
 * event opens the start-up page, and the logIn_Error event runs clearUserInfo. clearUserInfo wipes
 * cached account data and cookies, deletes the account's push tag, shows a toast and restarts at
 * the login screen. UpdateConfig registers a POST version check, a parser that turns the JSON
 * reply into an Update, dialog creators, a strategy and toast-showing callbacks. getVersion
 * reports the version code as a string.
 */
package zt.com.ztwg;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.ActivityNavigator;
import com.common.sys.SystemUtil;
import com.common.utils.RxBus;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;
import com.zt.data.common.url.CommonUrl;
import com.zt.data.model.VersionUpdateBean;
import com.zt.ztwg.app.MApp;
import com.zt.ztwg.home.activity.StartUpPageActivity;
import com.zt.ztwg.home.dialog.MyNeedUpdateCreator;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.login.activity.ThirdLoginActivity;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import spring.update.UpdateConfig;
import spring.update.callback.UpdateCheckCB;
import spring.update.callback.UpdateDownloadCB;
import spring.update.creator.DefaultNeedDownloadCreator;
import spring.update.creator.DefaultNeedInstallCreator;
import spring.update.model.CheckEntity;
import spring.update.model.HttpMethod;
import spring.update.model.Update;
import spring.update.model.UpdateParser;
import spring.update.strategy.MyStrategy;

public class MyApplication extends MApp {
    /**
     * Guards clearUserInfo from being entered again while the logIn_Error handler is already
     * running it. It is reset afterwards or when clearing throws.
     */
    private boolean isClearUserInfo = false;
    @Override
    public void onCreate() {
        super.onCreate();
        String processName = SystemUtil.getCurProcessName(this);
        // onCreate runs once in every process of the app, so setup is limited to the process whose
        // name equals the package name.
        if (getApplicationInfo().packageName.equals(processName)) {
            // The channel is read from the Walle channel info in the installed APK.
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", WalleChannelReader.getChannel(getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE, null);
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(vmPolicyBuilder.build());
            }
            UpdateConfig();
            RxBus.get().register2("LOGOUT_SUCCESS", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String businessEvent) {
                    businessEvent.equals("退出登录成功");
                }
            });
            RxBus.get().register("LOGIN_RXBUS", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String id) {
                    try {
                        // Only this exact payload opens the start-up page, with request code 4002.
                        if ("去登录".equals(id)) {
                            ActivityNavigator.navigator().navigateTo(StartUpPageActivity.class, 4002);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            RxBus.get().register("logIn_Error", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String id) {
                    LogUtils.i("登陆退出没走么0000");
                    try {
                        if (!isClearUserInfo) {
                            isClearUserInfo = true;
                            clearUserInfo();
                            isClearUserInfo = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Cleared on failure as well, so a later logIn_Error event can still try
                        // to clear again.
                        isClearUserInfo = false;
                    }
                }
            });
            MApp.getInstance().setCookieStore(cookieStore);
        }
    }

    /**
     * 清除用户数据
     */
    private synchronized void clearUserInfo() {
        // All the work depends on a cached access token, and the token is removed below, so
        // repeated calls after one sign-out do nothing.
        String asString = ACache.get(getApplicationContext()).getAsString("access_token");
        if (!TextUtils.isEmpty(asString)) {
            //移除cookie
            if (MApp.getCookieStore().removeAllCookie()) {
                LogUtils.d("清除 cookie 成功");
            }
            //移除用户缓存
            ACache.get(getApplicationContext()).remove("my_user_id");
            ACache.get(getApplicationContext()).remove("access_token");
            ACache.get(getApplicationContext()).remove("user_name");
            ACache.get(getApplicationContext()).remove("uservip");
            ACache.get(getApplicationContext()).remove("proportion");
            ACache.get(getApplicationContext()).remove("minProportion");
            ACache.get(getApplicationContext()).remove("touxiang");
            ACache.get(getApplicationContext()).remove("wxnicheng");
            ACache.get(getApplicationContext()).remove("spreadCode");
            ACache.get(getApplicationContext()).remove("unionId");
            ACache.get(getApplicationContext()).remove("newsNum");
            ACache.get(getApplicationContext()).remove("smallClassState");
            ACache.get(getApplicationContext()).remove("smallNum");
            // The toast is posted to the main looper so it shows even when this method runs off
            // the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "账号在其他端登录，请重新登录", Toast.LENGTH_SHORT).show();
                }
            });
            // userseq must be read before its removal further down, because it is the push tag to
            // delete.
            String seqid = ACache.get(this).getAsString("userseq");
            if (!TextUtils.isEmpty(seqid)) {
                Set<String> tagSet = new HashSet<>();
                tagSet.add(seqid);
                //移除该账号的推送标签
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.isAliasAction = false;
                tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                tagAliasBean.tags = tagSet;
                // The shared sequence is bumped first, so handleAction gets a new number for this
                // tag request.
                TagAliasOperatorHelper.sequence++;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
            }
            ACache.get(getApplicationContext()).remove("userseq");
            Intent intent = new Intent(getApplicationContext(), ThirdLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // CLEAR_TASK together with NEW_TASK empties the back stack and leaves the login screen
            // as the only activity. NEW_TASK is also needed to start an activity from the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 配置版本更新
     */
    private void UpdateConfig() {
        // The version check is a POST to CommonUrl.CHECK_VERSION with an empty parameter map.
        CheckEntity entity = new CheckEntity();
        entity.setMethod(HttpMethod.POST);
        entity.setUrl(CommonUrl.CHECK_VERSION);
        entity.setParams(new HashMap<>());
        UpdateConfig.getConfig()
                .checkEntity(entity)
                .jsonParser(new UpdateParser() {
                    @Override
                    public Update parse(String jsonStr) {
                        // If parsing throws or the return code is not "000000", this Update comes
                        // back with only the empty string it was built with.
                        Update update = new Update("");
                        try {
                            VersionUpdateBean versionUpdateBean = JSON.parseObject(jsonStr, VersionUpdateBean.class);
                            if ("000000".equals(versionUpdateBean.getReturnCode())) {
                                // The update time is the local clock at parse time, not a value
                                // from the server.
                                update.setUpdateTime(System.currentTimeMillis());
                                update.setUpdateUrl(versionUpdateBean.getData().getAndroid().getAppDownloadUrl());
                                update.setVersionName(versionUpdateBean.getData().getAndroid().getAppVersion());
                                update.setUpdateContent(versionUpdateBean.getData().getAndroid().getUpdateContent());
                                // The update is forced only when forceBool is exactly "A"; any
                                // other value, including null, makes it optional.
                                update.setForced("A".equals(versionUpdateBean.getData().getAndroid().getForceBool()));
                                update.setIgnore(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return update;
                    }
                }).updateDialogCreator(new MyNeedUpdateCreator()).downloadDialogCreator(new DefaultNeedDownloadCreator()).installDialogCreator(new DefaultNeedInstallCreator()).strategy(new MyStrategy())
                .checkCB(new UpdateCheckCB() {
                    @Override
                    public void onUserCancel() {
                        // Shown when the user declines the update dialog.
                        Toast.makeText(getApplicationContext(), "取消更新", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCheckIgnore(Update update) {
                        // Shown when the check reports this version as ignored, even though the
                        // parser always sets ignore to false.
                        Toast.makeText(getApplicationContext(), "忽略此版本更新", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCheckError(int code, String errorMsg) {

                    }

                    @Override
                    public void hasUpdate(Update update) {

                    }

                    @Override
                    public void noUpdate() {

                    }
                }).downloadCB(new UpdateDownloadCB() {
            @Override
            public void onUpdateStart() {

                // The download callbacks below only show toasts at start and completion; progress
                // and errors are not reported.
                Toast.makeText(getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpdateProgress(long current, long total) {

            }

            @Override
            public void onUpdateComplete(File file) {
                Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onUpdateError(int code, String errorMsg) {

            }
        });
    }


    public String getVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The integer versionCode is turned into a string, and "" is returned if the package
            // lookup throws.
            return packageInfo.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
