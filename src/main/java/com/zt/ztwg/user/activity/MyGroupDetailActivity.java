/*
 * Shows the detail of one group order whose id arrives as the "collageOrderSeq" intent extra.
 * initView asks GetPinTuanDetailViewModel for the detail. GetPintuanDetail fills the texts,
 * product image and member list, stores productSeq, and then asks QrCode_CollageViewModel for a QR
 * code. QRCollageCode decodes the returned base64 image into ima_code. The share icon opens
 * ShareActivity with productSeq and the order id. productSeq is only set once the detail callback
 * has run, so a share tap before then sends a null product id.
 */
package com.zt.ztwg.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.glideUtils.GlideRoundTransform;
import com.zt.data.home.model.CanTuanUserInfo;
import com.zt.data.home.model.CollageCodeBean;
import com.zt.data.home.model.PinTuanDetailBean;
import com.zt.viewmodel.home.GetPinTuanDetailViewModel;
import com.zt.viewmodel.home.QrCode_CollageViewModel;
import com.zt.viewmodel.home.presenter.GetPinTuanDetailPresenter;
import com.zt.viewmodel.home.presenter.QRCollageCodePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.ShareActivity;
import com.zt.ztwg.user.adapter.MyCollageUserInfoAdapter;

import java.util.List;

public class MyGroupDetailActivity extends BaseActivity implements GetPinTuanDetailPresenter, QRCollageCodePresenter, View.OnClickListener {
    private ImageView image_fanhui;
    private ImageView image_share;
    private LinearLayout lin_bootom;
    /**
     * Filled in GetPintuanDetail and read by the share click; null until the detail has arrived.
     */
    String productSeq;
    private RecyclerView recy_list;
    private GetPinTuanDetailViewModel getPinTuanDetailViewModel;
    private QrCode_CollageViewModel qrCode_collageViewModel;
    private List<CanTuanUserInfo> collageUserList;
    private TextView tv_title;
    private TextView tv_state;
    private TextView tv_content;
    private TextView tv_stype;
    private TextView tv_price;
    private TextView tv_time;
    private ImageView image_tu;
    private ImageView ima_code;
    private MyCollageUserInfoAdapter myCollageUserInfoAdapter;
    private String collageOrderSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_detail, ToolBarType.NO);
        setSwipeBackEnable(false);
        initView();
        initOnClickListener();

    }

    private void initView() {
        collageOrderSeq = getIntent().getStringExtra("collageOrderSeq");
        getPinTuanDetailViewModel = new GetPinTuanDetailViewModel(this, this, this);
        // With no order id in the intent, no request is made and every view keeps its layout
        // defaults.
        if (!TextUtils.isEmpty(collageOrderSeq)) {
            getPinTuanDetailViewModel.GetPinTuanDetail(collageOrderSeq);
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_stype = (TextView) findViewById(R.id.tv_stype);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_time = (TextView) findViewById(R.id.tv_time);
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        image_tu = (ImageView) findViewById(R.id.image_tu);
        ima_code = (ImageView) findViewById(R.id.ima_code);
        lin_bootom = (LinearLayout) findViewById(R.id.lin_bootom);
        image_fanhui = (ImageView) findViewById(R.id.image_fanhui);
        image_share = (ImageView) findViewById(R.id.image_share);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
    }

    private void initOnClickListener() {
        image_fanhui.setOnClickListener(this);
        image_share.setOnClickListener(this);
    }

    /**
     * The view model is created once and reused, and a QR request is sent only when both ids are
     * non-empty.
     */
    public void intTuanQrCode(String collageOrderSeq, String proSeq) {
        if (qrCode_collageViewModel == null) {
            qrCode_collageViewModel = new QrCode_CollageViewModel(this, this, this);
        }
        if (!TextUtils.isEmpty(collageOrderSeq) && !TextUtils.isEmpty(proSeq)) {
            qrCode_collageViewModel.QrCode_Collage(collageOrderSeq, proSeq);
        }
    }

    @Override
    public void GetPintuanDetail(PinTuanDetailBean data) {
        if (data != null) {
            collageUserList = data.getCollageUserList();
            productSeq = data.getProductSeq();
            // The QR request uses the order id from the response, not the one from the intent.
            intTuanQrCode(data.getCollageOrderSeq(), data.getProductSeq());
            if (!TextUtils.isEmpty(data.getProductName())) {
                tv_title.setText(data.getProductName());
            }
            if (!TextUtils.isEmpty(data.getCollagePrice())) {
                tv_price.setText("￥" + data.getCollagePrice() + "元");
            }
            if (!TextUtils.isEmpty(data.getCollageState())) {
                // State "A" shows the first status label and makes the bottom bar and share icon
                // visible; any other non-empty state shows the other label and hides both. An
                // empty state leaves all three untouched.
                if ("A".equals(data.getCollageState())) {
                    tv_state.setText("拼团中");
                    lin_bootom.setVisibility(View.VISIBLE);
                    image_share.setVisibility(View.VISIBLE);
                } else {
                    tv_state.setText("拼团结束");
                    lin_bootom.setVisibility(View.GONE);
                    image_share.setVisibility(View.GONE);
                }
            }
            // Types A, B and C each map to one of three labels; any other value leaves tv_content
            // as it was.
            if (!TextUtils.isEmpty(data.getProductType())) {
                if ("A".equals(data.getProductType())) {
                    tv_content.setText("核销商品");
                } else if ("B".equals(data.getProductType())) {
                    tv_content.setText("课程商品");
                } else if ("C".equals(data.getProductType())) {
                    tv_content.setText("普通商品");
                }
            }
            if (!TextUtils.isEmpty(data.getoTime())) {
                String oTime = data.getoTime();
                // Drops the last two characters of oTime, e.g. "abcdefgh" is shown as "abcdef".
                String substring = oTime.substring(0, oTime.length() - 2);
                tv_time.setText(substring);
            }
            // Prefixing "" makes the string non-empty, so this branch always runs; e.g. a number
            // of 3 shows "3人团".
            if (!TextUtils.isEmpty("" + data.getCollageNumber())) {
                tv_stype.setText(data.getCollageNumber() + "人团");
            }
            if (!TextUtils.isEmpty(data.getProductImage())) {
                // The image is centre-cropped and then given rounded corners of radius 4; the
                // placeholder shows while loading and the error image replaces it if the load
                // fails.
                Glide.with(this).load(data.getProductImage())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)//缓存修改过的图片
                        .placeholder(R.mipmap.default_jiao_bg)//预览图
                        .error(R.mipmap.default_jiao_error)//加载失败时的图片
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                        .into(image_tu);
            }
            // A new adapter is built on each detail callback from the member list and the
            // response's userSeq, replacing any earlier one.
            myCollageUserInfoAdapter = new MyCollageUserInfoAdapter(mContext, R.layout.items_mytuan_detail, collageUserList,data.getUserSeq());
            recy_list.setAdapter(myCollageUserInfoAdapter);
        }
    }

    @Override
    public void QRCollageCode(CollageCodeBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getQrCodeBase64())) {
                ima_code.setImageBitmap(stringtoBitmap(data.getQrCodeBase64()));
            }
        }
    }

    //base64转bitmap
    public Bitmap stringtoBitmap(String sting) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Malformed base64 makes decode throw IllegalArgumentException, which the catch
            // absorbs. decodeByteArray returns null for bytes that are not an image, so both
            // failures end with a null result.
            bitmapArray = Base64.decode(sting, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null return passed to setImageBitmap leaves ima_code showing no bitmap.
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This screen's own back icon closes the activity.
        if (id == R.id.image_fanhui) {
            finish();
        } else if (id == R.id.image_share) {
            if (!isFastDoubleClick()) {
                Intent intent = new Intent(this, ShareActivity.class);
                // "isform" set to "collage" goes to ShareActivity together with productSeq from
                // the response and collageOrderSeq from the intent.
                intent.putExtra("isform", "collage");
                intent.putExtra("productSeq", productSeq);
                intent.putExtra("collageOrderSeq", collageOrderSeq);
                startActivity(intent);
            }
        }
    }
}
