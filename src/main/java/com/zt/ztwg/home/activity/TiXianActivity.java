/*
 * Withdrawal screen with one button. Tapping it copies a public account name to the system
 * clipboard and then opens a WeChat mini program through the WeChat open SDK, so the user can
 * paste the name after leaving the app.
 */
package com.zt.ztwg.home.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout rela_go;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        getToolBarHelper().setToolbarTitle("提现");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView(){
        rela_go=(RelativeLayout)findViewById(R.id.rela_go);
        // Fetched once here and reused on every tap in onClick.
        mClipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void intitOnClickListener(){
        rela_go.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rela_go) {
            if(!isFastDoubleClick()) {
                //先把公众号名称存到剪切板
                mClipData = ClipData.newPlainText("Simple test", "示例公众号");
                // 将ClipData内容放到系统剪贴板里。
                mClipboardManager.setPrimaryClip(mClipData);

                //跳转到小程序
                toXiaoChengXu();
            }
        }
    }

    /**
     * 跳转到微信并打开公众号
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLong(this, "检查到您手机没有安装微信，请安装后直接粘贴公众号搜索");
        }
    }

    /**
     * Declared here but set in intitView and onClick, before toXiaoChengXu runs.
     */
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;

    /**
     * 跳转到小程序
     */
    private void toXiaoChengXu(){
        // The request names the target mini program by userName, uses an empty path to open its
        // default page and asks for the release build; sendReq hands it to WeChat and its result
        // is not checked here.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
