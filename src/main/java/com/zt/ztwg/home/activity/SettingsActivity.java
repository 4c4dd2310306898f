/*
 * Drives the settings screen. It shows the app version from SystemUtil and routes five rows to a
 * password screen, the feedback screen, a confirmed customer-service call, a confirmed logout and
 * an update check. The call and the logout each go through an AlertView where position 1 cancels.
 * The call then waits for the CALL_PHONE runtime permission via RxPermissions. Logout removes the
 * push tag, deletes the cached session and profile keys, and starts the login screen before
 * ActivityNavigator runs.
 */
package com.zt.ztwg.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.ActivityNavigator;
import com.common.sys.SystemUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.login.activity.ThirdLoginActivity;
import com.zt.ztwg.studentswork.activity.FeedBackActivity;
import com.zt.ztwg.view.AlertView;
import com.zt.ztwg.view.OnItemClickListener;

import java.util.HashSet;
import java.util.Set;

import rx.functions.Action1;

import spring.update.UpdateBuilder;
import spring.update.util.UpdatePreference;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout btn_forgetpwd;
    private RelativeLayout btn_logOut;
    private RelativeLayout rela_fankui;
    private RelativeLayout rela_kefu;
    private TextView tv_version;
    private RelativeLayout rela_version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getToolBarHelper().setToolbarTitle("设置");

        setSwipeBackEnable(false);

        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        btn_forgetpwd = findViewById(R.id.btn_forgetpwd);
        btn_logOut = findViewById(R.id.btn_logOut);
        rela_fankui = findViewById(R.id.rela_fankui);
        tv_version = findViewById(R.id.tv_version);
        rela_kefu = findViewById(R.id.rela_kefu);
        rela_version = findViewById(R.id.rela_version);
        // The version name is read from SystemUtil once at creation and shown with a V prefix.
        tv_version.setText("当前版本：V" + SystemUtil.getVersionName(this));
    }

    private void intitOnClickListener() {
        btn_forgetpwd.setOnClickListener(this);
        btn_logOut.setOnClickListener(this);
        rela_fankui.setOnClickListener(this);
        rela_kefu.setOnClickListener(this);
        rela_version.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);

        ScaleAnimation animation1 = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(100);
        animation1.setFillAfter(true);

        // Every row action is skipped when isFastDoubleClick reports true.
        switch (view.getId()) {
            case R.id.btn_forgetpwd:
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(this, UpdatePwdActivity.class));
                }
                break;
            case R.id.rela_fankui:
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(this, FeedBackActivity.class));
                }
                break;
            case R.id.rela_kefu:
                if (!isFastDoubleClick()) {
                    // The buttons are confirm then cancel, so position 1 is cancel and any other
                    // position, including 0, goes on to callPhone.
                    AlertView mAlertViewExt = new AlertView(null, "确定要拨打客服(010-55501234)吗?", null, null, new String[]{"确定", "取消"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            LogUtils.i("position==" + position);
                            if (position != 1) {
                                callPhone("01055501234");
                            }
                        }
                    });
                    mAlertViewExt.show();

                }
                break;
            case R.id.btn_logOut:
                if (!isFastDoubleClick()) {
                    // Same button order as the call dialog: any position except 1 logs out.
                    AlertView mAlertViewExt = new AlertView(null, "确定要退出吗?", null, null, new String[]{"确定", "取消"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            LogUtils.i("position==" + position);
                            if (position != 1) {
                                tuichu();
                            }
                        }
                    });
                    mAlertViewExt.show();
                }
                break;
            case R.id.rela_version:
                if (!isFastDoubleClick()) {
                    UpdatePreference.removeIgnoreVersion();
                    UpdateBuilder.create().check(this);
                }
                break;
        }
    }

    private void callPhone(final String phone) {
        // Places the call only once RxPermissions emits granted. ACTION_CALL dials straight away
        // rather than opening the dialer, which is why the runtime permission is requested and the
        // lint warning is suppressed.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void call(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        } else { // 未获取权限
                            // A denial only shows a toast, and the request is not repeated.
                            Toast.makeText(mContext, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void tuichu() {
        // The user sequence is read here, before "userseq" is removed from the cache further down;
        // reversing that order would leave nothing to remove from push.
        String userSeq = mACache.getAsString("userseq");
        // 删除推送标签
        if (!TextUtils.isEmpty(userSeq)) {
            // The user sequence is sent as a tag, not an alias, since isAliasAction is false. The
            // shared sequence counter is incremented before the call so this request carries its
            // own number.
            Set<String> aliass = new HashSet<String>();
            aliass.add(userSeq);
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.isAliasAction = false;
            tagAliasBean.action = 3;
            tagAliasBean.tags = aliass;
            TagAliasOperatorHelper.sequence++;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }

        // Each session key is removed one by one, and any cached key not listed here survives
        // logout.
        ACache.get(mContext).remove("uservip");
        ACache.get(mContext).remove("access_token");
        ACache.get(mContext).remove("user_name");
        ACache.get(mContext).remove("my_user_id");
        ACache.get(mContext).remove("userseq");
        ACache.get(mContext).remove("proportion");
        ACache.get(mContext).remove("minProportion");
        ACache.get(mContext).remove("touxiang");
        ACache.get(mContext).remove("wxnicheng");
        ACache.get(mContext).remove("spreadCode");
        ACache.get(mContext).remove("unionId");
        ACache.get(mContext).remove("newsNum");
        ACache.get(mContext).remove("smallClassState");
        ACache.get(mContext).remove("smallNum");
        Intent intent = new Intent(this, ThirdLoginActivity.class);
        // CLEAR_TOP removes activities above an existing login screen in the task.
        // ActivityNavigator runs only after the login screen has been started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityNavigator.navigator();
        ActivityNavigator.finishLastTwo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
