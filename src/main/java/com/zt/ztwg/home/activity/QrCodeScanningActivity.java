/*
 * Runs a camera QR scanner whose decoded text, from the live preview or from a gallery image,
 * leads to a course detail screen, an external viewer or a superior-binding request. ZXingView
 * runs the camera between onStart and onStop and hands results to onScanQRCodeSuccess as Delegate.
 * The toolbar's right text opens the image picker, and onActivityResult decodes the chosen file.
 * Both paths classify text alike: http(s) URLs whose query holds codeType map to in-app screens,
 * other URLs open via ACTION_VIEW, and other text holding codeType is parsed as QrCodeBean JSON.
 * Binding results return through onSuBindSuccess or requestError.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSON;
import com.common.string.LogUtils;
import com.common.utils.CropImage;
import com.common.utils.PicHelper;
import com.zt.data.user.model.QrCodeBean;
import com.zt.viewmodel.home.BindSuperiorViewModel;
import com.zt.viewmodel.home.presenter.BindSuperiorPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class QrCodeScanningActivity extends BaseActivity implements QRCodeView.Delegate, BindSuperiorPresenter {

    private QRCodeView mQRCodeView;
    /**
     * Tracks whether the torch is on. The checkbox listener flips it together with each open or
     * close call, so this flag alone decides which call comes next.
     */
    private boolean isOpenFlashight = false;
    private CheckBox mCbOpenFlashLight;
    /**
     * Text decoded from the last gallery image, kept on the activity together with path, the file
     * path PicHelper resolved for that image.
     */
    String result2;
    /**
     * Replaced with a new instance every time a personal code is handled; this activity is passed
     * to it for all three constructor arguments.
     */
    private BindSuperiorViewModel bindSuperiorViewModel;

    /**
     * Request code for the gallery pick started from the toolbar; onActivityResult matches on it
     * to decode the returned image.
     */
    private static final int TAG_LOCAL = 11;
    private static final int TAG_COMPLETE = 12;

    String path;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanning);

        initView();


    }

    @Override
    public int setStatusBarColor() {
        return R.color.black_text;
    }

    /**
     * Styles the toolbar light-on-dark and wires two controls: the right-hand text launches
     * CropImage's image intent for a result, and the checkbox toggles the torch. setDelegate runs
     * here in onCreate, ahead of onStart, so results from the first recognition pass reach this
     * activity.
     */
    private void initView(){
        getToolBarHelper().setToolbarTitle("扫一扫");
        getToolBarHelper().setIsShownDividerLine(false);

        getToolBarHelper().getToolbarTitle().setTextColor(Color.parseColor("#ffffff"));
        getToolBarHelper().getToolBar().setBackgroundColor(Color.parseColor("#333333"));
        getToolBarHelper().setToolbarTextRightVisibility(View.VISIBLE);
        getToolBarHelper().setToolbarTextRight("本地相册");
        getToolBarHelper().getToolbarTextRight().setTextColor(Color.parseColor("#ffffff"));

        getToolBarHelper().setToolbarTextRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = CropImage.getImageIntent();
                startActivityForResult(intent, TAG_LOCAL);
            }
        });

        getToolBarHelper().getToolbarBack().setImageResource(R.mipmap.ic_black_white);

        mCbOpenFlashLight = (CheckBox)findViewById(R.id.cb_open_flash_light);
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);

        mCbOpenFlashLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is not consulted; the choice rests on isOpenFlashight, which each
                // branch updates right after its call.
                if(isOpenFlashight){
                    mQRCodeView.closeFlashlight();
                    isOpenFlashight =false;
                }else{
                    mQRCodeView.openFlashlight();
                    isOpenFlashight =true;
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera, scan frame and recognition are started each time the activity is started.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        // Recognition is stopped before the camera is released, the reverse of the start order in
        // onStart.
        mQRCodeView.stopSpot();
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scanner view free its own resources before the activity goes away.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    /**
     * Gives a 200 ms buzz as scan feedback. Any exception from obtaining or using the vibrator is
     * swallowed, so it never stops the result handling that follows.
     */
    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }catch (Exception e){

        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        try {
            LogUtils.e("result:" + result);
            vibrate();
            if (!TextUtils.isEmpty(result)) {
                if (result.startsWith("http://") || result.startsWith("https://")){
                    if (result.indexOf("?") != -1) {
                        String srt = result.split("\\?", -1)[1];
                        LogUtils.i("后面的是=="+srt);

                        if(srt.indexOf("codeType")!=-1){
                            // Each '=' becomes ':' and pairs split on '&', so
                            // "codeType=product&productSeq=42" gives codeType→product and
                            // productSeq→42. A value holding '=' or ':' is cut at that character,
                            // a pair without one is dropped by the length check, and a repeated
                            // key keeps its last value.
                            srt = srt.replaceAll("=",":");
                            LogUtils.i("结果是=="+srt);
                            String[] erwei = srt.split("\\&");

                            Map<String,String> mmp = new HashMap<>();

                            for (String s : erwei) {
                                String[] aa = s.split(":");
                                if (aa.length > 1) {
                                    mmp.put(aa[0],aa[1]);
                                }
                            }

                            // Only the product and collage types leave this screen; any other
                            // codeType value falls through to the startSpot call after the
                            // branches.
                            if(mmp.size()>0 && !TextUtils.isEmpty(mmp.get("codeType"))){

                                // product passes only productSeq, while collage also passes
                                // collageOrderSeq and the isform marker. A key absent from the
                                // query puts a null extra.
                                if("product".equals(mmp.get("codeType"))){
                                    Intent i = new Intent(this,KeChengDetailActivity.class);
                                    i.putExtra("productSeq",mmp.get("productSeq"));
                                    startActivity(i);
                                    finish();
                                    // Returning skips the startSpot call after the branches, since
                                    // the activity is finishing.
                                    return;
                                }else if("collage".equals(mmp.get("codeType"))){
                                    Intent i = new Intent(this,KeChengDetailActivity.class);
                                    i.putExtra("productSeq",mmp.get("productSeq"));
                                    i.putExtra("collageOrderSeq",mmp.get("collageOrderSeq"));
                                    i.putExtra("isform","scan");
                                    startActivity(i);
                                    finish();
                                    return;
                                }

                            }
                        }else{
                            // A URL whose query has no codeType is handed to whatever app handles
                            // ACTION_VIEW for it, and this screen closes.
                            LogUtils.i("走连接");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_uri_browsers = Uri.parse(result);
                            intent.setData(content_uri_browsers);
                            startActivity(intent);
                            finish();
                        }
                    }else {
                        // Same hand-off for a URL with no query at all.
                        LogUtils.i("走连接2");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_uri_browsers = Uri.parse(result);
                        intent.setData(content_uri_browsers);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    // Non-URL text is treated as JSON only if it mentions codeType anywhere.
                    // fastjson maps it onto QrCodeBean, and a parse failure lands in the outer
                    // catch.
                    if(result.indexOf("codeType")!=-1){
                        QrCodeBean qrCodeBean = JSON.parseObject(result,QrCodeBean.class);
                        if(TextUtils.isEmpty(qrCodeBean.getCodeType())){
                            ToastUtils.showShort(mContext,"不能识别的二维码");
                        }else{

                            // group opens the course detail with the product and collage order
                            // sequences from codeInfo, marked as coming from a scan.
                            if("group".equals(qrCodeBean.getCodeType())){

                                Intent i = new Intent(this,KeChengDetailActivity.class);
                                i.putExtra("productSeq",qrCodeBean.getCodeInfo().getProductSeq());
                                i.putExtra("collageOrderSeq",qrCodeBean.getCodeInfo().getCollageOrderSeq());
                                i.putExtra("isform","scan");
                                startActivity(i);
                                finish();
                            }else if("personal".equals(qrCodeBean.getCodeType())){

                                // With a non-empty spread code a bind request is sent and
                                // recognition stays stopped until a result arrives. With an empty
                                // one nothing is sent and recognition restarts after the branches.
                                bindSuperiorViewModel = new BindSuperiorViewModel(this,this,this);
                                if(!TextUtils.isEmpty(qrCodeBean.getCodeInfo().getSpreadCode())){
                                    bindSuperiorViewModel.BindSuperior(qrCodeBean.getCodeInfo().getSpreadCode());
                                    // Scanning resumes from requestError if the binding fails.
                                    return;
                                }

                            }else{
                                ToastUtils.showShort(mContext,"不能识别的二维码");
                            }
                        }
                    }else{
                        ToastUtils.showShort(mContext,"不能识别的二维码");
                    }
                }

            }else{
                ToastUtils.showShort(mContext,"不能识别的二维码");
            }
            // Scanning is restarted here so a code that did not lead to a new screen or a bind
            // request can be followed by another scan.
            mQRCodeView.startSpot();
        }catch (Exception e){
            ToastUtils.showShort(mContext,"不能识别的二维码");
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logs and shows a toast; opening the camera is not retried here.
        LogUtils.e("打开相机出错");
        ToastUtils.showShort(mContext, "打开相机出错");
    }

    @Override
    public void onSuBindSuccess(boolean isSuccess) {
        // Closes the screen only on a successful bind; a false result leaves the activity open
        // without a message.
        if(isSuccess){
            ToastUtils.showShort(mContext,"绑定上级成功");
            finish();
        }

    }

    @Override
    public void requestError(String error) {
        // Base-class error handling runs first, and the restart here is what lets the user scan
        // again after a request fails.
        super.requestError(error);
        mQRCodeView.startSpot();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case TAG_LOCAL:
                    // PicHelper turns the returned content Uri into a file path, which
                    // QRCodeDecoder decodes synchronously on the main thread. Empty or null text
                    // gives the unrecognised-code toast.
                    Uri uri = data.getData();
                    path = PicHelper.getPath(mContext,uri);
                    result2 = QRCodeDecoder.syncDecodeQRCode(path);

                    if (!TextUtils.isEmpty(result2)) {
                        vibrate();
                        // Routing mirrors onScanQRCodeSuccess with two differences. Recognition is
                        // never restarted in this method, and the JSON branch guards the parse and
                        // codeInfo itself instead of relying on an outer catch.
                        if (result2.startsWith("http://") || result2.startsWith("https://")){
                            if (result2.indexOf("?") != -1) {
                                String srt = result2.split("\\?", -1)[1];
                                LogUtils.i("后面的是=="+srt);
                                if(srt.indexOf("codeType")!=-1){
                                    srt = srt.replaceAll("=",":");
                                    LogUtils.i("结果是=="+srt);
                                    String[] erwei = srt.split("\\&");

                                    Map<String,String> mmp = new HashMap<>();

                                    for (String s : erwei) {
                                        String[] aa = s.split(":");
                                        if (aa.length > 1) {
                                            mmp.put(aa[0],aa[1]);
                                        }
                                    }

                                    if(mmp.size()>0 && !TextUtils.isEmpty(mmp.get("codeType"))){

                                        if("product".equals(mmp.get("codeType"))){
                                            Intent i = new Intent(this,KeChengDetailActivity.class);
                                            i.putExtra("productSeq",mmp.get("productSeq"));
                                            startActivity(i);
                                            finish();
                                        }else if("collage".equals(mmp.get("codeType"))){
                                            Intent i = new Intent(this,KeChengDetailActivity.class);
                                            i.putExtra("productSeq",mmp.get("productSeq"));
                                            i.putExtra("collageOrderSeq",mmp.get("collageOrderSeq"));
                                            i.putExtra("isform","scan");
                                            startActivity(i);
                                            finish();
                                        }

                                    }
                                }else{
                                    LogUtils.i("走连接");
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_uri_browsers = Uri.parse(result2);
                                    intent.setData(content_uri_browsers);
                                    startActivity(intent);
                                    finish();
                                }
                            }else {
                                LogUtils.i("走连接2");
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_uri_browsers = Uri.parse(result2);
                                intent.setData(content_uri_browsers);
                                startActivity(intent);
                                finish();
                            }
                        }else {
                            if(result2.indexOf("codeType")!=-1){
                                QrCodeBean qrCodeBean = null;
                                try {
                                    // A parse failure leaves qrCodeBean null, which the check
                                    // below turns into the toast.
                                    qrCodeBean = JSON.parseObject(result2,QrCodeBean.class);
                                }catch (Exception e){
                                }
                                if(qrCodeBean == null || TextUtils.isEmpty(qrCodeBean.getCodeType())){
                                    ToastUtils.showShort(mContext,"不能识别的二维码");
                                }else{
                                    // codeInfo is checked before use, so a group or personal code
                                    // without it falls to the toast branch.
                                    if("group".equals(qrCodeBean.getCodeType()) && qrCodeBean.getCodeInfo() != null){

                                        Intent i = new Intent(this,KeChengDetailActivity.class);
                                        i.putExtra("productSeq",qrCodeBean.getCodeInfo().getProductSeq());
                                        i.putExtra("collageOrderSeq",qrCodeBean.getCodeInfo().getCollageOrderSeq());
                                        i.putExtra("isform","scan");
                                        startActivity(i);
                                        finish();
                                    }else if("personal".equals(qrCodeBean.getCodeType()) && qrCodeBean.getCodeInfo() != null){

                                        bindSuperiorViewModel = new BindSuperiorViewModel(this,this,this);
                                        // An empty spread code sends nothing and shows no message.
                                        if(!TextUtils.isEmpty(qrCodeBean.getCodeInfo().getSpreadCode())){
                                            bindSuperiorViewModel.BindSuperior(qrCodeBean.getCodeInfo().getSpreadCode());
                                        }

                                    }else{
                                        ToastUtils.showShort(mContext,"不能识别的二维码");
                                    }
                                }
                            }else{
                                ToastUtils.showShort(mContext,"不能识别的二维码");
                            }
                        }
                    }else{
                        ToastUtils.showShort(mContext,"不能识别的二维码");
                    }


                    break;
                case TAG_COMPLETE:

                    Uri uri2 = data.getData();


                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isOpendDarkStatusBar() {
        return false;
    }
}
