/*
 * Shows the user's invite code from the "spreadCode" intent extra and a QR image fetched from
 * QrCode_MineViewModel when the screen is created. QRMineCode decodes the returned base64 into
 * ima_code. The save button requests storage permissions through RxPermissions and, once they are
 * granted, turns the ImageView's current content into a bitmap and saves it to the gallery. The
 * copy row puts spreadCode on the clipboard. The back icon closes the screen.
 */
package com.zt.ztwg.user.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.sys.SystemUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zt.data.home.model.MineCodeBean;
import com.zt.viewmodel.home.QrCode_MineViewModel;
import com.zt.viewmodel.home.presenter.QRMineCodePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ToastUtils;

import rx.functions.Action1;

/**
 * @desc try+授权+截屏保存到本地
 */
public class MyQRCodeActivity extends BaseActivity implements View.OnClickListener, QRMineCodePresenter {

    private ImageView toolbar_back;
    private TextView tv_ok;
    private RelativeLayout rela_fuzhi;
    /**
     * Rebuilt on each copy tap; it holds the most recent clip handed to the clipboard.
     */
    private ClipData mClipData;
    private ClipboardManager mClipboardManager;
    /**
     * Read once in onCreate before initView, which shows it in tv_yqcode; it may be null when the
     * extra is absent.
     */
    private String spreadCode;
    private TextView tv_yqcode;
    private ImageView ima_code;
    private QrCode_MineViewModel qrCode_mineViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode, ToolBarType.NO);
        setSwipeBackEnable(false);
        spreadCode = getIntent().getStringExtra("spreadCode");
        initView();
        initOnClickListener();
    }

    private void initView() {
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        rela_fuzhi = (RelativeLayout) findViewById(R.id.rela_fuzhi);
        ima_code = (ImageView) findViewById(R.id.ima_code);
        tv_yqcode = (TextView) findViewById(R.id.tv_yqcode);
        //获取剪贴板管理器
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        tv_yqcode.setText(spreadCode);
        if (qrCode_mineViewModel == null) {
            qrCode_mineViewModel = new QrCode_MineViewModel(this, this, this);
        }
        // One QR request per onCreate; the result arrives through QRMineCode.
        qrCode_mineViewModel.QrCode_Mine();
    }

    private void initOnClickListener() {
        toolbar_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        rela_fuzhi.setOnClickListener(this);
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_ok) {  //保存二维码到相册
            if (!isFastDoubleClick()) {
                // RxPermissions emits a single Boolean for the request, which is true only when
                // both storage permissions are granted.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isGranted) {
                                if (isGranted) {
                                    try {
                                        // The saved image is taken from the ImageView rather than
                                        // the decoded bitmap, so it holds whatever ima_code shows
                                        // at the moment of the tap.
                                        Bitmap cacheBitmap = SystemUtil.getCacheBitmapFromView(ima_code);
                                        boolean isSave = SystemUtil.saveImageToGallery(MyQRCodeActivity.this, cacheBitmap);
                                        // Only a successful save shows a toast; a false result or
                                        // a SecurityException ends silently.
                                        if (isSave) {
                                            ToastUtils.showLong(MyQRCodeActivity.this, "二维码已保存至相册");
                                        }
                                    } catch (SecurityException e) {
                                    }
                                } else {
                                    ToastUtils.showShort(mContext, "请开启相关权限");
                                }
                            }
                        });
            }
        } else if (id == R.id.rela_fuzhi) {  //复制
            // A null or empty code copies nothing and shows no toast.
            if (!TextUtils.isEmpty(spreadCode)) {
                /**创建ClipData对象
                 * 第一个参数只是一个标记，随便传入的字符串
                 * 第二个参数是要复制到剪贴板的文本内容
                 */
                mClipData = ClipData.newPlainText("Simple test", spreadCode);
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShort(mContext, "已复制");
            }
        } else if (id == R.id.toolbar_back) {  //返回
            finish();
        }
    }

    @Override
    public void QRMineCode(MineCodeBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getQrCodeBase64())) {
                ima_code.setImageBitmap(stringtoBitmap(data.getQrCodeBase64()));
            }
        }
    }

    public Bitmap stringtoBitmap(String sting) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Same decoding as in MyGroupDetailActivity: bad base64 or non-image bytes leave
            // bitmap null, and the catch only prints the stack trace.
            bitmapArray = Base64.decode(sting, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
