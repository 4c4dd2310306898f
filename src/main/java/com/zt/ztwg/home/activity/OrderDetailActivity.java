/*
 * Shows the details of one order and lets the user pay for it or cancel it. The order key comes
 * from the launching intent and is sent to GetOrderDetailViewModel. The reply arrives in
 * GetOrderDetai, which fills the views and then asks QrCode_CollageViewModel for a group-buy QR
 * code; that code comes back as Base64 in QRCollageCode. Paying goes through OrderPayViewModel to
 * toMap, which hands a PayReq to the WeChat SDK. The outcome returns as the local broadcast
 * "com.ztwg.weichatPay", which WeichatReceiver handles. The receiver is registered in initView and
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.zt.ztwg.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.common.string.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.data.home.model.CanTuanUserInfo;
import com.zt.data.home.model.CollageCodeBean;
import com.zt.data.home.model.OrderDetailBean;
import com.zt.data.home.model.RefundInfoBean;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.data.wallet.model.ThirdPayPyBean;
import com.zt.viewmodel.home.CancelOrderViewModel;
import com.zt.viewmodel.home.GetOrderDetailViewModel;
import com.zt.viewmodel.home.QrCode_CollageViewModel;
import com.zt.viewmodel.home.presenter.CancelOrderPresenter;
import com.zt.viewmodel.home.presenter.GetOrderDetailPresenter;
import com.zt.viewmodel.home.presenter.QRCollageCodePresenter;
import com.zt.viewmodel.wallet.OrderPayViewModel;
import com.zt.viewmodel.wallet.presenter.OrderPayPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.user.adapter.MyCollageUserInfoAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.AlertView;
import com.zt.ztwg.view.OnItemClickListener;

import java.util.List;

public class OrderDetailActivity extends BaseActivity implements GetOrderDetailPresenter,View.OnClickListener,
        OrderPayPresenter,CancelOrderPresenter,QRCollageCodePresenter{

    private GetOrderDetailViewModel getOrderDetailViewModel;
    private ImageView image_tu;
    private TextView tv_title,tv_state,tv_price,tv_shiprice,btn_pay,btn_canncel,orderid,
            tv_xiadantime,tv_paystype,tv_content,tv_fahuozt,tv_kuaidihao,tv_kuaidiName,tv_shouhuoren,tv_shouhuophone
            ,tv_addr,tv_hexiaoma,tv_hexiaojg,tv_hexiaostate,tv_hxtime,tv_tuikuanNum,tv_tuikuanjine,tv_tuikuan_fangshi,
    tv_tuikuan_state,tv_tuikuan_time;
    private LinearLayout lin_addrinfo,lin_hexiaoinfo,lin_tuikuan_info,lin_tuandanInfo,lin_bootom;
    private ImageView ima_code;
    /**
     * Order key read once from the intent in initView; the same value drives the detail request,
     * payment and cancellation.
     */
    private String orderSeq;

    private CancelOrderViewModel cancelOrderViewModel;
    private OrderPayViewModel orderPayViewModel;
    /**
     * Last WeChat payment parameters taken from the pay reply; only toMap writes and reads it.
     */
    private ThirdPayPyBean thirdPayPyBean;
    private IWXAPI iwxapi; //微信支付api
    private WeichatReceiver weichatReceiver;
    private LocalBroadcastManager manager;
    private RecyclerView recy_list;
    /**
     * Group members from the latest detail reply; it may be null and is passed to the adapter as
     * is.
     */
    private List<CanTuanUserInfo> collageUserList;
    private MyCollageUserInfoAdapter myCollageUserInfoAdapter;
    private QrCode_CollageViewModel qrCode_collageViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        getToolBarHelper().setToolbarTitle("订单详情");
        setSwipeBackEnable(false);
        // initView must run before initOnClickListener, because the two buttons get their
        // listeners only after findViewById has set them.
        initView();
        initOnClickListener();
    }

    private void initView() {
        orderSeq = getIntent().getStringExtra("orderSeq");
        LogUtils.i("orderSeq2=="+orderSeq);

        // The view model is created once and reused, so a second call to initView would not build
        // another one.
        if (getOrderDetailViewModel ==null){
            getOrderDetailViewModel = new GetOrderDetailViewModel(this,this,this);
        }
        // With an empty or missing orderSeq no request is made, and the views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(orderSeq)){
            getOrderDetailViewModel.getOrderDetail(orderSeq);
        }

        // registerApp is called on the first instance; the field is then replaced by a second
        // instance with the same id, and toMap sends its PayReq through that one.
        iwxapi = WXAPIFactory.createWXAPI(mContext,"WECHAT_APP_ID_PLACEHOLDER",true);
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        iwxapi = WXAPIFactory.createWXAPI(mContext,"WECHAT_APP_ID_PLACEHOLDER");
        // Registered here, before any payment can start, so a result broadcast cannot arrive
        // before the receiver exists.
        registerWeichatPayReceiver();

        image_tu = (ImageView)findViewById(R.id.image_tu);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_state = (TextView)findViewById(R.id.tv_state);
        tv_price = (TextView)findViewById(R.id.tv_price);
        tv_shiprice = (TextView)findViewById(R.id.tv_shiprice);
        btn_pay = (TextView)findViewById(R.id.btn_pay);
        btn_canncel = (TextView)findViewById(R.id.btn_canncel);
        orderid = (TextView)findViewById(R.id.orderid);
        tv_xiadantime = (TextView)findViewById(R.id.tv_xiadantime);
        tv_paystype = (TextView)findViewById(R.id.tv_paystype);
        tv_content = (TextView)findViewById(R.id.tv_content);
        tv_fahuozt = (TextView)findViewById(R.id.tv_fahuozt);
        tv_kuaidihao = (TextView)findViewById(R.id.tv_kuaidihao);
        tv_kuaidiName = (TextView)findViewById(R.id.tv_kuaidiName);
        tv_shouhuoren = (TextView)findViewById(R.id.tv_shouhuoren);
        tv_shouhuophone = (TextView)findViewById(R.id.tv_shouhuophone);
        tv_addr = (TextView)findViewById(R.id.tv_addr);
        tv_hexiaoma = (TextView)findViewById(R.id.tv_hexiaoma);
        tv_hexiaojg = (TextView)findViewById(R.id.tv_hexiaojg);
        tv_hexiaostate = (TextView)findViewById(R.id.tv_hexiaostate);
        tv_hxtime = (TextView)findViewById(R.id.tv_hxtime);
        lin_addrinfo = (LinearLayout)findViewById(R.id.lin_addrinfo);
        lin_hexiaoinfo = (LinearLayout)findViewById(R.id.lin_hexiaoinfo);
        lin_tuikuan_info = (LinearLayout)findViewById(R.id.lin_tuikuan_info);
        tv_tuikuanNum = (TextView)findViewById(R.id.tv_tuikuanNum);
        tv_tuikuanjine = (TextView)findViewById(R.id.tv_tuikuanjine);
        tv_tuikuan_fangshi = (TextView)findViewById(R.id.tv_tuikuan_fangshi);
        tv_tuikuan_state = (TextView)findViewById(R.id.tv_tuikuan_state);
        tv_tuikuan_time = (TextView)findViewById(R.id.tv_tuikuan_time);
        lin_tuandanInfo = (LinearLayout)findViewById(R.id.lin_tuandanInfo);
        recy_list = (RecyclerView)findViewById(R.id.recy_list);
        lin_bootom = (LinearLayout)findViewById(R.id.lin_bootom);
        ima_code = (ImageView)findViewById(R.id.ima_code);
        // Vertical list that holds the group-buy members shown in lin_tuandanInfo.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);


    }
    private void initOnClickListener(){
        btn_pay.setOnClickListener(this);
        btn_canncel.setOnClickListener(this);
    }

    /**
     * Creates the QR view model lazily and asks for the code only when both keys are non-empty;
     * the image is delivered to QRCollageCode.
     */
    public void intTuanQrCode(String collageOrderSeq,String productSeq){
        if (qrCode_collageViewModel ==null){
            qrCode_collageViewModel = new QrCode_CollageViewModel(this,this,this);
        }
        if (!TextUtils.isEmpty(collageOrderSeq) && !TextUtils.isEmpty(productSeq)){
            qrCode_collageViewModel.QrCode_Collage(collageOrderSeq,productSeq);
        }
    }

    @Override
    public void GetOrderDetai(OrderDetailBean orderDetailBean) {
        if (orderDetailBean !=null){
           collageUserList = orderDetailBean.getCollageList();

            // Runs on every detail reply, whatever the order type; ordinary orders with no group
            // key simply skip the request inside intTuanQrCode.
            intTuanQrCode(orderDetailBean.getCollageOrderSeq(),orderDetailBean.getProductSeq());

            if (!TextUtils.isEmpty(orderDetailBean.getProductName())){
                tv_title.setText(orderDetailBean.getProductName());
            }
            // One amount fills both price labels: a value "9.9" shows as "实付：9.9元" and "￥9.9元".
            if (!TextUtils.isEmpty(orderDetailBean.getOrderAmount())){
                tv_shiprice.setText("实付："+orderDetailBean.getOrderAmount()+"元");
                tv_price.setText("￥"+orderDetailBean.getOrderAmount()+"元");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getProductSketch())){
                tv_content.setText(orderDetailBean.getProductSketch());
            }
            if (!TextUtils.isEmpty(orderDetailBean.getOrderNum())){
                orderid.setText(orderDetailBean.getOrderNum());
            }
            if (!TextUtils.isEmpty(orderDetailBean.getcTime())){

                String cTime = orderDetailBean.getcTime();
                // The time string loses its last two characters, so a 21-character value keeps its
                // first 19. A one-character value would give a negative end index and throw.
                String cTime2 = cTime.substring(0,cTime.length()-2);
                tv_xiadantime.setText(cTime2);

            }
            if (!TextUtils.isEmpty(orderDetailBean.getPayType())){

                // A maps to balance and B to WeChat. Any other code leaves the label at its layout
                // text.
                if ("A".equals(orderDetailBean.getPayType())) {
                    tv_paystype.setText("余额");
                } else if ("B".equals(orderDetailBean.getPayType())) {
                    tv_paystype.setText("微信");
                }
            }
            if (!TextUtils.isEmpty(orderDetailBean.getOrderState())){

                // Button visibility depends on the order state and the pay state together. Only
                // state A with pay state A shows the pay button. The cancel button is shown only
                // for state B. State A with a pay state other than A or B leaves both buttons as
                // the layout set them.
                if ("A".equals(orderDetailBean.getOrderState())){//待付款

                    if ("A".equals(orderDetailBean.getPayState())){//未付款

                        tv_state.setText("待支付");
                        btn_pay.setVisibility(View.VISIBLE);
                        btn_canncel.setVisibility(View.GONE);
                    }else if ("B".equals(orderDetailBean.getPayState())){//已付款

                        tv_state.setText("待完成");
                        btn_pay.setVisibility(View.GONE);
                        btn_canncel.setVisibility(View.GONE);
                    }
                }else if ("B".equals(orderDetailBean.getOrderState())){//已完成

                    tv_state.setText("已完成");
                    btn_pay.setVisibility(View.GONE);
                    btn_canncel.setVisibility(View.VISIBLE);
                }else if ("C".equals(orderDetailBean.getOrderState())){//已取消

                    tv_state.setText("已取消");
                    btn_pay.setVisibility(View.GONE);
                    btn_canncel.setVisibility(View.GONE);
                }else if ("D".equals(orderDetailBean.getOrderState())){//待审核

                    tv_state.setText("待审核");
                    btn_pay.setVisibility(View.GONE);
                    btn_canncel.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(orderDetailBean.getProductImage())){

                // The image is centre-cropped and then rounded with radius 4. The placeholder
                // shows while loading and the error image shows if the load fails.
                Glide.with(mContext)
                        .load(orderDetailBean.getProductImage())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.mipmap.default_jiao_bg).error(R.mipmap.default_jiao_error)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext,4))
                        .into(image_tu);
            }

            // Any non-empty delivery state shows the address block. Its status label is set only
            // for A or B, and each sub-field is filled only when present, so missing values keep
            // the layout text.
            if (!TextUtils.isEmpty(orderDetailBean.getDeliveryState())){

                lin_addrinfo.setVisibility(View.VISIBLE);
                if (orderDetailBean.getDeliveryState().equals("A")){

                    tv_fahuozt.setText("待发货");
                }else if (orderDetailBean.getDeliveryState().equals("B")){
                    tv_fahuozt.setText("已发货");
                }

                if (!TextUtils.isEmpty(orderDetailBean.getCourierNumber())){
                    tv_kuaidihao.setText(orderDetailBean.getCourierNumber());
                }

                if (!TextUtils.isEmpty(orderDetailBean.getExpressName())){

                    tv_kuaidiName.setText(orderDetailBean.getExpressName());
                }

                if (!TextUtils.isEmpty(orderDetailBean.getContactName())){
                    tv_shouhuoren.setText(orderDetailBean.getContactName());
                }

                if (!TextUtils.isEmpty(orderDetailBean.getContactTel())){

                    tv_shouhuophone.setText(orderDetailBean.getContactTel());
                }

                if (!TextUtils.isEmpty(orderDetailBean.getAddressDetail())){
                    tv_addr.setText(orderDetailBean.getAddressDetail());
                }

            }else {

                lin_addrinfo.setVisibility(View.GONE);

            }

            // Product type is not checked for empty. A null value takes the else branch and hides
            // the block.
            if ("A".equals(orderDetailBean.getProductType())){

                //需要显示 核销码和核销机构
              lin_hexiaoinfo.setVisibility(View.VISIBLE);

                // Block for product type A: the code, the institution, the status and the time.
                if (!TextUtils.isEmpty(orderDetailBean.getVerificationNum())){

                    tv_hexiaoma.setText(orderDetailBean.getVerificationNum());
                }

                if (!TextUtils.isEmpty(orderDetailBean.getCampusName())){

                    tv_hexiaojg.setText(orderDetailBean.getCampusName());
                }
                // The verified/unverified status is judged by whether the campus name is present,
                // not by the code itself.
                if (!TextUtils.isEmpty(orderDetailBean.getCampusName())){

                    tv_hexiaostate.setText("已核销");
                }else{

                    tv_hexiaostate.setText("未核销");
                }
                // Same two-character trim as the order time.
                if (!TextUtils.isEmpty(orderDetailBean.getsTime())){

                    String sTime = orderDetailBean.getsTime();
                    String stime2 = sTime.substring(0,sTime.length()-2);

                    tv_hxtime.setText(stime2);
                }

            }else {
                //不显示核销码和核销机构
                lin_hexiaoinfo.setVisibility(View.GONE);
            }


            // The refund block is shown only when pay state is B and order state is C. An empty
            // pay state, or a code other than A or B, leaves its visibility unchanged.
            if (!TextUtils.isEmpty(orderDetailBean.getPayState())){

                if (orderDetailBean.getPayState().equals("A")){//待支付

                    //隐藏退款信息
                    lin_tuikuan_info.setVisibility(View.GONE);

                }else if (orderDetailBean.getPayState().equals("B")){

                    //判断状态
                    if ("C".equals(orderDetailBean.getOrderState())){ //订单取消  显示退款信息

                        lin_tuikuan_info.setVisibility(View.VISIBLE);

                    }else{

                        lin_tuikuan_info.setVisibility(View.GONE);

                    }
                }
            }

            // Refund fields are filled whenever refund info exists, even while lin_tuikuan_info is
            // hidden.
            if (orderDetailBean.getRefundInfo()!=null){

                RefundInfoBean refundInfo = orderDetailBean.getRefundInfo();

                if (!TextUtils.isEmpty(refundInfo.getRefundNum())){

                    tv_tuikuanNum.setText(refundInfo.getRefundNum());
                }
                if (!TextUtils.isEmpty(refundInfo.getRefundAmount())){

                    tv_tuikuanjine.setText(refundInfo.getRefundAmount()+"元");
                }

                if (!TextUtils.isEmpty(refundInfo.getRefundType())){

                    // Refund type A maps to balance and B to WeChat. Other codes leave the label
                    // unchanged.
                    if (refundInfo.getRefundType().equals("A")){ //A 余额 B微信

                        tv_tuikuan_fangshi.setText("余额");

                    }else if (refundInfo.getRefundType().equals("B")){ //A 余额 B微信

                        tv_tuikuan_fangshi.setText("微信");

                    }
                }
                if (!TextUtils.isEmpty(refundInfo.getRefundState())){

                    // Refund state A is pending, B is refunded and C is failed. Other codes leave
                    // the label unchanged.
                    if (refundInfo.getRefundState().equals("A")){ //A 待处理 B已退款 C 退款失败

                        tv_tuikuan_state.setText("待处理");

                    }else if (refundInfo.getRefundState().equals("B")){ //A 待处理 B已退款 C 退款失败

                        tv_tuikuan_state.setText("已退款");

                    }else if (refundInfo.getRefundState().equals("C")){//A 待处理 B已退款 C 退款失败

                        tv_tuikuan_state.setText("退款失败");

                    }
                }

                if (!TextUtils.isEmpty(refundInfo.getrTime())){

                    String rTime = refundInfo.getrTime();

                    // Same trim as the other times. A value shorter than two characters would
                    // throw here.
                    String rTime2 = rTime.substring(0,rTime.length()-2);
                    tv_tuikuan_time.setText(rTime2);

                }
            }

            // Type A hides the group section. Type B shows it and shows the bottom invite bar only
            // while the group state is A. Other types leave both untouched.
            if (!TextUtils.isEmpty(orderDetailBean.getOrderType())){ //A  普通 B团购

                if (orderDetailBean.getOrderType().equals("A")){

                      lin_tuandanInfo.setVisibility(View.GONE);
                }else if (orderDetailBean.getOrderType().equals("B")){

                    lin_tuandanInfo.setVisibility(View.VISIBLE);
                    //团购
                    if (!TextUtils.isEmpty(orderDetailBean.getCollageState())){

                        if ("A".equals(orderDetailBean.getCollageState())){//去邀请

                            lin_bootom.setVisibility(View.VISIBLE);

                        }else{

                            lin_bootom.setVisibility(View.GONE);

                        }

                    }



                }
            }





            // A new adapter is built on every detail reply, so a later reply replaces the list
            // instead of adding to it. The user key is passed to the adapter with the list.
            myCollageUserInfoAdapter = new MyCollageUserInfoAdapter(mContext,R.layout.items_mytuan_detail,collageUserList
            ,orderDetailBean.getCollageUserSeq());
            recy_list.setAdapter(myCollageUserInfoAdapter);
        }
    }

    @Override
    public void onClick(View view) {
          switch (view.getId()){

              case R.id.btn_pay:
                  //支付
                  //调用后台支付接口
                  if (!isFastDoubleClick()){

                      ToPay(orderSeq);
                  }

                  break;
              case R.id.btn_canncel:

                  if (!isFastDoubleClick()){

                      //订单取消后台接口
                      new AlertView(null, "确定取消订单吗?", null, null, new String[]{"确定", "取消"},
                              mContext, AlertView.Style.Alert, new OnItemClickListener() {
                          @Override
                          public void onItemClick(Object o, int position) {
                              LogUtils.i("position==" + position);
                              // The buttons are {"确定", "取消"}, so position 1 is the dismiss choice;
                              // any other position cancels the order.
                              if (position != 1) {
                                  CancelOrder(orderSeq);
                              }
                          }
                      }).show();

                  }
                  break;
          }

    }

    //支付
    public void ToPay(String orderSeq){
        if (orderPayViewModel ==null){
            orderPayViewModel = new OrderPayViewModel(mContext,this,this);
        }
        // An empty key skips the request, so toMap is never reached for it.
        if (!TextUtils.isEmpty(orderSeq)){

            orderPayViewModel.OrderPay(orderSeq);
        }
    }

    //取消
    private void CancelOrder(String orderSeq){
        LogUtils.i("orderSeq3=="+orderSeq);
        if (cancelOrderViewModel ==null){
            cancelOrderViewModel = new CancelOrderViewModel(mContext,this,this);
        }
        // The request goes out only with a non-empty key, and the result is reported to
        // onCancelOrderSuccess.
        if (!TextUtils.isEmpty(orderSeq)){

            cancelOrderViewModel.CancelOrder(orderSeq);
        }
    }

    @Override
    public void onCancelOrderSuccess(boolean success) {
        // On false nothing happens: no message is shown and the page stays open.
        if (success){
            ToastUtils.showShort(mContext,"取消成功");

           //关闭当前页
            finish();
        }
    }

    @Override
    public void toMap(CreateOrderBean createOrderBean) {
        // With no WeChat info in the reply no payment starts, and the user gets no feedback here.
        if (createOrderBean.getWechatInfo()!=null){
            thirdPayPyBean = createOrderBean.getWechatInfo();
            LogUtils.i("===走了没");
            //调起微信支付启动支付
            PayReq req = new PayReq();
            req.appId = "WECHAT_APP_ID_PLACEHOLDER";
            req.partnerId = thirdPayPyBean.getPartnerid();
            req.prepayId = thirdPayPyBean.getPrepayid();
            req.nonceStr = thirdPayPyBean.getNoncestr();
            req.timeStamp = thirdPayPyBean.getTimestamp();
            // The WeChat SDK expects the fixed package value "Sign=WXPay" for in-app payments. The
            // other fields are copied from the server reply, whose signature covers them.
            req.packageValue = "Sign=WXPay";
            req.sign = thirdPayPyBean.getSign();
            req.extData = "app Data";
            // sendReq only opens WeChat. The payment result comes back later through the
            // "com.ztwg.weichatPay" broadcast to WeichatReceiver.
            iwxapi.sendReq(req);
        }
    }

    @Override
    public void QRCollageCode(CollageCodeBean collageCodeBean) {
        // A null bean or an empty string leaves the current image in place. Undecodable data
        // passes null to setImageBitmap, which clears the view.
        if (collageCodeBean!=null && !TextUtils.isEmpty(collageCodeBean.getQrCodeBase64())){
            ima_code.setImageBitmap(stringtoBitmap(collageCodeBean.getQrCodeBase64()));
        }
    }

    //把字符串转换为Bitmap
    public Bitmap stringtoBitmap(String string){
        Bitmap bitmap = null;
        try {
            // Invalid Base64 throws, which is caught here. Bytes that are not an image make
            // decodeByteArray return null. In both cases the method returns null.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void registerWeichatPayReceiver(){
        manager = LocalBroadcastManager.getInstance(mContext);
        weichatReceiver = new WeichatReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ztwg.weichatPay");
        manager.registerReceiver(weichatReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on manager having been set in initView. It removes the receiver so
        // broadcasts no longer reach this finished activity.
        manager.unregisterReceiver(weichatReceiver);
    }

    public class WeichatReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.ztwg.weichatPay")){

                // A missing extra defaults to -1, so it is handled the same as the SDK's error
                // code.
                int errCode = intent.getIntExtra("errCode", -1);

                // In the WeChat SDK, 0 means success, -1 means error and -2 means the user
                // cancelled. Success opens the result page and closes this one. Error opens the
                // result page but keeps this one open. Cancel shows only a message. Any other code
                // is ignored.
                if (errCode == 0) {
                    Intent intent_sucess = new Intent(mContext,PayResultActivity.class);
                    intent_sucess.putExtra("isSucess","成功");
                    startActivity(intent_sucess);
                    finish();
                } else if (errCode == -1) {
                    Intent intent_sucess = new Intent(mContext,PayResultActivity.class);
                    intent_sucess.putExtra("isSucess","失败");
                    startActivity(intent_sucess);
                    ToastUtils.showShort(mContext,"支付失败");
                } else if (errCode == -2) {
                    ToastUtils.showShort(mContext,"取消支付");
                }
            }
        }
    }

}
