/*
 * Shows a feedback message and a QR code image. A long press on the image opens an external app's
 * launcher activity and saves the image to the gallery. intitView builds the message from HTML so
 * that two phrases show in a highlight colour. It also keeps the system ClipboardManager, which
 * getWechatApi uses as a fallback when that app is absent.
 */
package com.zt.ztwg.studentswork.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.sys.SystemUtil;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

/**
 * Function:用户反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener{
    private ImageView ima_code;
    private TextView tv_tiaojian;
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        getToolBarHelper().setToolbarTitle("用户反馈");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView(){
        ima_code=(ImageView)findViewById(R.id.ima_code);
        tv_tiaojian=(TextView)findViewById(R.id.tv_tiaojian);
        tv_tiaojian.setText(Html.fromHtml("如果您对示例应用有一些功能期望，或者有一些意见与建议，可以<font color='#4aca6d'>长按二维码</font>添加示例王国公众号 \"<font color='#4aca6d'>exampleaccount</font>\" ，随时向我们反馈交流。"));
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //长按跳转微信并保存二维码
        ima_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getWechatApi();
                // Returning false leaves the long click unconsumed by this listener.
                return false;
            }
        });
    }

    private void intitOnClickListener(){
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * 跳转到微信
     */
    private void getWechatApi(){
        try {
            // An explicit launcher intent for the component named below; FLAG_ACTIVITY_NEW_TASK
            // starts it in a task of its own.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            // The image is saved only after startActivity has returned without an exception, and
            // the toast appears only when the save reports success.
            boolean result = SystemUtil.saveImageToGallery(this, SystemUtil.getCacheBitmapFromView(ima_code));
            if (result) {
                ToastUtils.showLong(this, "二维码已保存，请扫码关注");
                return;
            }
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when no installed app provides that
            // component. The account name is then copied to the clipboard, so the user can paste
            // it into a search after installing the app.
            mClipData = ClipData.newPlainText("text", "exampleaccount");
            mClipboardManager.setPrimaryClip(mClipData);
            ToastUtils.showLong(this, "检查到您手机没有安装微信，请安装后直接粘贴公众号搜索");
        }
    }
}
