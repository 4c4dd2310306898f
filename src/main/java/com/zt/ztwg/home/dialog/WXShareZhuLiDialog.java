/*
 * Shows a bottom sheet for sharing an assist record. On first show it asks YaoQingShareViewModel
 * for share data of type "community" for the given recordSeq, passing this dialog as the
 * YaoQingSharePresenter. YaoQingShare then stores the title, text, link and image. The WeChat
 * friend and Moments buttons send those fields through the share builder, and the copy button
 * places the link on the clipboard. All three pass one shared one-second click guard, and cancel
 * dismisses the sheet directly.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.umengshare.UmengShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zt.data.home.model.YaoQingShareBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.home.YaoQingShareViewModel;
import com.zt.viewmodel.home.presenter.YaoQingSharePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.utils.ToastUtils;

/**
 * 助力分享
 */
public class WXShareZhuLiDialog extends Dialog implements View.OnClickListener, YaoQingSharePresenter {

    private LinearLayout lin_weixin;        //微信-打开微信好友选择
    private LinearLayout lin_pengyouquan;   //朋友圈-打开朋友圈发布
    private LinearLayout lin_lianjie;       //分享链接
    private LinearLayout lin_vipInfo;       //返利信息
    private RelativeLayout rela_cancel;     //取消

    //复制
    private ClipData mClipData;
    private ClipboardManager mClipboardManager;

    //分享内容
    private String title, content, shareUrl, productImage, shareType = "community";
    private Context mContext;
    private String recordSeq;
    /**
     * Last accepted click time for the share buttons. It starts at 0, so the first click is always
     * accepted.
     */
    private long lastClickTime;

    private YaoQingShareViewModel yaoQingShareViewModel;

    /**
     * The recordSeq is kept for the request made in initView. The window is sized here to full
     * width, with padding removed, and docked to the bottom.
     */
    public WXShareZhuLiDialog(@NonNull Context context, String recordSeq) {
        super(context, R.style.BottomDialogStyle);
        this.mContext = context;
        this.recordSeq = recordSeq;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    /**
     * Called by Dialog once, on first show. The layout is set first so the lookups in initView
     * succeed, and listeners are attached last, once the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_zhuli_pro);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
        initOnClickListener();
    }

    private void initView() {

        //复制
        mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // A request error is shown as a toast. Start, completion, raw data and login errors
        // produce no visible reaction.
        yaoQingShareViewModel = new YaoQingShareViewModel(mContext, this, new BasePresenter() {
            @Override
            public void requestStart() {
            }

            @Override
            public void requestError(String errInfo) {
                ToastUtils.showShort(mContext, errInfo);
            }

            @Override
            public void requestComplete() {
            }

            @Override
            public void requestNext(String jsonData) {
            }

            @Override
            public void logInError() {
            }
        });

        // This dialog is passed as the presenter, so its YaoQingShare is what fills the share
        // fields. Taps made before that share null values.
        yaoQingShareViewModel.ZhuLiYaoQingShare(shareType, recordSeq);


        lin_weixin = (LinearLayout) findViewById(R.id.lin_weixin);
        lin_pengyouquan = (LinearLayout) findViewById(R.id.lin_pengyouquan);
        lin_lianjie = (LinearLayout) findViewById(R.id.lin_lianjie);
        rela_cancel = (RelativeLayout) findViewById(R.id.rela_cancel);
        lin_vipInfo = (LinearLayout) findViewById(R.id.lin_vipInfo);
    }

    private void initOnClickListener() {
        lin_weixin.setOnClickListener(this);
        lin_pengyouquan.setOnClickListener(this);
        lin_lianjie.setOnClickListener(this);
        rela_cancel.setOnClickListener(this);
    }

    /**
     * The share branches share one throttle. For example, a copy tap 700 ms after a WeChat tap is
     * dropped. Cancel is never throttled.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lin_weixin:
                if (!isFastDoubleClick()) {
                    //微信-打开微信好友选择
                    UmengShareUtil.Builder(mContext)
                            .initListener()
                            .initShareAction(SHARE_MEDIA.WEIXIN, title, content, shareUrl, productImage)
                            .share();
                }
                break;

            case R.id.lin_pengyouquan:
                if (!isFastDoubleClick()) {
                    //朋友圈-打开朋友圈发布
                    UmengShareUtil.Builder(mContext)
                            .initListener()
                            .initShareAction(SHARE_MEDIA.WEIXIN_CIRCLE, title, content, shareUrl, productImage)
                            .share();
                }
                break;

            // Copies just the link as plain text, then confirms with a toast.
            case R.id.lin_lianjie:
                if (!isFastDoubleClick()) {
                    //复制内容到剪切板
                    mClipData = ClipData.newPlainText("Simple test", shareUrl);
                    // 将ClipData内容放到系统剪贴板里。
                    mClipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShort(mContext, "复制成功");
                }
                break;

            case R.id.rela_cancel:
                WXShareZhuLiDialog.this.dismiss();
                break;
        }
    }


    //    防暴力点击
    public boolean isFastDoubleClick() {
        // Example: accepted at 10000 ms, a click at 10400 gives re = 400 and is rejected without
        // moving the mark. A click at 11050 gives re = 1050 and is accepted, so the mark becomes
        // 11050. If re is zero or negative, the click is accepted.
        long time = System.currentTimeMillis();
        long re = (time - lastClickTime);
        if (0 < re && re < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * A null bean keeps the previous values. A non-null bean replaces all four fields, nulls
     * included.
     */
    @Override
    public void YaoQingShare(YaoQingShareBean bean) {
        if (bean != null) {
            title = bean.getShareTit();
            content = bean.getShareMsg();
            shareUrl = bean.getShareUrl();
            productImage = bean.getProductImage();
        }
    }
}
