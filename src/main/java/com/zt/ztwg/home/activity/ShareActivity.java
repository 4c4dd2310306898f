/*
 * Shows a server-generated share picture and lets the user send it to a WeChat chat or the Moments
 * timeline, or save it to the gallery. onCreate reads the isform, productSeq and collageOrderSeq
 * extras, sizes the image view and asks GetShareImageModel for the picture. The result comes back
 * through GetShareImage, which keeps the raw bytes in byteImage and shows them decoded. The share
 * buttons set mTargetScene and then build a WeChat image request from those same bytes. The save
 * button, once storage permission is granted, redraws the image view into a bitmap. A failed
 * request only hides the loading overlay.
 */
package com.zt.ztwg.home.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.sys.SystemUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.data.home.model.ShareImageBean;
import com.zt.viewmodel.home.GetShareImageModel;
import com.zt.viewmodel.home.presenter.GetShareImagePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

import rx.functions.Action1;

public class ShareActivity extends BaseActivity implements View.OnClickListener, GetShareImagePresenter {

    private LinearLayout lin_pengyouquan;
    private LinearLayout lin_weixin;
    private LinearLayout lin_baocun;
    private ImageView iamge_tu;
    private IWXAPI api;

    int THUMB_SIZE = 150;
    private RelativeLayout rela_jiazai;
    private String isform;
    private GetShareImageModel getShareImageModel;
    /**
     * Raw bytes of the share picture as delivered by GetShareImage; shareTuPain sends exactly
     * these bytes, so it relies on that callback having run first.
     */
    byte[] byteImage;
    private String shareType;
    private String productSeq;
    int screenHeight, screenWidth;
    private String collageOrderSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getToolBarHelper().setToolbarTitle("分享");
        isform = getIntent().getStringExtra("isform");
        productSeq = getIntent().getStringExtra("productSeq");
        collageOrderSeq = getIntent().getStringExtra("collageOrderSeq");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
        // Maps the caller's isform onto the type sent to the server: vip becomes download, while
        // product and collage keep their names. Any other or empty value leaves shareType null,
        // and getImage is still called with it.
        if (!TextUtils.isEmpty(isform)) {
            if (isform.equals("vip")) {
                shareType = "download";
            } else if (isform.equals("product")) {
                shareType = "product";
            } else if (isform.equals("collage")) {
                shareType = "collage";
            }
        }
        getImage(shareType);
    }


    private void intitView() {
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        lin_weixin = (LinearLayout) findViewById(R.id.lin_weixin);
        lin_pengyouquan = (LinearLayout) findViewById(R.id.lin_pengyouquan);
        lin_baocun = (LinearLayout) findViewById(R.id.lin_baocun);
        iamge_tu = (ImageView) findViewById(R.id.iamge_tu);
        rela_jiazai = (RelativeLayout) findViewById(R.id.rela_jiazai);

        // Sizes the image view by source. For vip the height is four fifths of the screen, with
        // integer division done first, so a 1080 by 1920 screen gives 1920 / 5 * 4 = 1536. Product
        // and collage get a square as wide as the screen, and anything else keeps the full screen
        // height.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        if (!TextUtils.isEmpty(isform)) {
            if (isform.equals("vip")) {
                screenHeight = screenHeight / 5 * 4;
            } else if (isform.equals("product")) {
                screenHeight = screenWidth;
            } else if (isform.equals("collage")) {
                screenHeight = screenWidth;
            }
        }
        RelativeLayout.LayoutParams lin = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        iamge_tu.setLayoutParams(lin);
    }

    public void getImage(String shareType) {
        // The model is created once and reused on later calls; this activity is passed as the
        // context and as the presenter that receives GetShareImage or requestError.
        if (getShareImageModel == null) {
            getShareImageModel = new GetShareImageModel(this, this, this);
        }
        getShareImageModel.GetShareImage(shareType, productSeq,collageOrderSeq);
    }


    private void intitOnClickListener() {
        lin_weixin.setOnClickListener(this);
        lin_pengyouquan.setOnClickListener(this);
        lin_baocun.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_weixin:
                mTargetScene = SendMessageToWX.Req.WXSceneSession; // 分享给微信好友
                shareTuPain();
                break;
            case R.id.lin_pengyouquan:
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline; // 分享到朋友圈
                shareTuPain();
                break;
            case R.id.lin_baocun:
                // Skipped when isFastDoubleClick reports a repeated tap.
                if (!isFastDoubleClick()) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        try {
                                            // Saves what is currently drawn in the image view,
                                            // taken as a cached bitmap of the view, rather than
                                            // byteImage. The toast appears only when
                                            // saveImageToGallery reports success, and a
                                            // SecurityException ends the attempt without a
                                            // message.
                                            if (SystemUtil.saveImageToGallery(ShareActivity.this, SystemUtil.getCacheBitmapFromView(iamge_tu))) {
                                                ToastUtils.showLong(ShareActivity.this, "图片已保存");
                                            }
                                        } catch (SecurityException s) {
                                        }
                                    } else {
                                        ToastUtils.showShort(mContext, "请开启相关权限");
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * WeChat scene for the next share, set by onClick just before shareTuPain reads it; session
     * and timeline are the two values used.
     */
    private int mTargetScene;

    /**
     * Wraps byteImage as a WeChat image object inside a media message and sends it to the scene in
     * mTargetScene; the request carries no thumbnail.
     */
    public void shareTuPain() {

        WXImageObject imageObject = new WXImageObject();
        imageObject.imageData = byteImage;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // The tag is the type prefix followed by the current time in milliseconds, for example img
        // plus the millisecond count, so shares made in different milliseconds get different tags.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        // After the base class handles the error, the loading overlay is hidden so the screen does
        // not stay in its loading state.
        rela_jiazai.setVisibility(View.GONE);
    }

    @Override
    public void GetShareImage(ShareImageBean jsonBean) {
        // The overlay is hidden even when the bean is null; in that case byteImage and the shown
        // image keep their previous values.
        rela_jiazai.setVisibility(View.GONE);
        if (jsonBean != null) {
            byteImage = jsonBean.getShareImage();
            iamge_tu.setImageBitmap(getBitmapFromByte(byteImage));
        }
    }

    public Bitmap getBitmapFromByte(byte[] temp) {
        if (temp != null) {
            // Decodes the whole array. BitmapFactory returns null for bytes it cannot decode, and
            // a null array also yields null, which clears the image view.
            Bitmap bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length);
            return bitmap;
        } else {
            return null;
        }
    }


}
