/*
 * Checkout screen for buying either one product or a membership, paid through the WeChat app or
 * from the account balance. onCreate reads the product and price extras, fills the summary,
 * registers with the WeChat SDK and requests user info, which arrives in userInfoData with the
 * address and balance. The pay tap creates an order, and toMap either launches WeChat payment or
 * queries the order at once. Order state is then read through GetOrderDetailViewModel, triggered
 * by the WeChat result broadcast or by onResume, and GetOrderDetai finishes the screen or leads to
 * the membership result screen once the order reports paid.
 */
package com.zt.ztwg.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.cache.ACache;
import com.common.glideUtils.GlideRoundTransform;
import com.common.string.LogUtils;
import com.common.utils.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.data.home.model.OrderDetailBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.data.wallet.model.CreateOrderPayBean;
import com.zt.data.wallet.model.ThirdPayPyBean;
import com.zt.viewmodel.home.GetOrderDetailViewModel;
import com.zt.viewmodel.home.presenter.GetOrderDetailPresenter;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.viewmodel.wallet.ChoosePayWayViewModel;
import com.zt.viewmodel.wallet.presenter.ThirdPayPyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

public class ToPayMentActivity extends BaseActivity implements View.OnClickListener, ThirdPayPyPresenter, SynUserInfoPresenter,GetOrderDetailPresenter{

    private RelativeLayout rela_yue;
    private RelativeLayout rela_weixin;
    private ImageView btnyu;
    private ImageView btn_weixin;
    private RelativeLayout rela_pay;
    private RelativeLayout rela_addr;
    private ChoosePayWayViewModel choosePayWayViewModel;
    private IWXAPI iwxapi;
    /**
     * Passed to the SDK registration, put into every PayReq and sent as the first CreateOrder
     * argument for WeChat orders; the balance path sends an empty string in that position.
     */
    private String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Sent only on WeChat orders; the balance order passes "A" in this position.
     */
    private String payType = "B";
    private TextView tv_title;
    private TextView tv_content;
    private ImageView image_tu;
    private String isvip;
    private String fuprice;
    /**
     * Amount to pay, parsed in inintView from the bean's price for memberships or from the fuprice
     * extra for products, and compared with dyue before a balance payment.
     */
    private double dprice;
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static final int TAG_ADDR = 20;
    private LoginInPyBean loginInPyBean;
    private SynUserInfoViewModel synUserInfoViewModel;
    private RelativeLayout rela_addrkong;
    private RelativeLayout rela_bukongAddr;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_addr;
    private TextView tv_moren;
    private TextView tv_yue;
    /**
     * Balance parsed in userInfoData; it stays 0.0 until a non-empty balance arrives, so before
     * then any positive price is refused for balance payment.
     */
    private double dyue;
    private String shengname;
    private String shiname;
    private String quname;
    private String detailaddr;
    private String ismoren;
    private String contactName;
    private String contactTel;
    private String addressSeq;
    /**
     * Order created by the last toMap call; cleared once the order reports paid, so neither
     * onResume nor a later broadcast queries it again.
     */
    private String orderSeq;
    private String payChannel = "A";
    private String payAccount = "";
    private String orderType;
    private String productSeq;
    private String orderChannel = "APP";
    private int buyNum = 1;
    private ProductDetailBean productDetailBean;
    /**
     * When "B", the pay tap refuses to create an order until addressSeq is set. Memberships always
     * use "B"; products copy the bean's value, and "A" hides the address row.
     */
    private String productDeliver;
    /**
     * The selected payment method, "weixin" or "yue". It starts as "weixin" to match the WeChat
     * icon checked in inintView. The method used for each created order is kept in orderPayWay,
     * which toMap branches on.
     */
    private String onclick = "weixin";
    /**
     * Payment method recorded when the order request is sent, so toMap handles the response by the
     * choice made at that tap even if the selection changes while waiting.
     */
    private String orderPayWay;
    private WeichatReceiver weichatReceiver;
    private LocalBroadcastManager manager;
    /**
     * "0" until a WeChat success broadcast sets it to "1"; while it is "0", onResume re-queries
     * the pending order. Nothing here sets it back.
     */
    private String weixnfanhuiCode = "0";
    private TextView tv_shijiPrice;
    private RelativeLayout rela_vipPrice;
    private LinearLayout lin_vip_tu;
    private TextView tv_price;
    private RelativeLayout rela_vipTiShi;
    private String zname;
    private String zchenghao;
    private TextView tv_zhuanjiaName;
    private TextView tv_yinpin_tishi;
    private RelativeLayout rela_yaoqingInfo;
    private TextView tv_tuijianName;
    private TextView tv_tuijianCode;
    private RelativeLayout rele_productinfo;
    private GetOrderDetailViewModel getOrderDetailViewModel;
    /**
     * Set to "1" by GetOrderDetai after a paid membership order; userInfoData opens the result
     * screen only if this is already "1" when the refreshed user info arrives.
     */
    String kaiqitanchuang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_pay_ment);
        // A non-empty isvip extra selects membership mode here and in each later branch; its value
        // is never compared.
        isvip=getIntent().getStringExtra("isvip");
        productDetailBean= (ProductDetailBean) getIntent().getSerializableExtra("bean");
        orderType=getIntent().getStringExtra("orderType");
        zname = getIntent().getStringExtra("zname");
        zchenghao = getIntent().getStringExtra("zchenghao");
        fuprice = getIntent().getStringExtra("fuprice");
        setSwipeBackEnable(false);
        // inintView has to run first because userInfoData writes into views that inintView looks
        // up.
        inintView();
        getUserInfo();
        initOnClickListener();
    }

    private void inintView() {
        if(!TextUtils.isEmpty(isvip)){
            getToolBarHelper().setToolbarTitle("购买会员");
        }else {
            getToolBarHelper().setToolbarTitle("结算台");
        }
        rela_yue = (RelativeLayout) findViewById(R.id.rela_yue);
        rela_weixin = (RelativeLayout) findViewById(R.id.rela_weixin);
        btnyu = (ImageView) findViewById(R.id.btnyu);
        btn_weixin = (ImageView) findViewById(R.id.btn_weixin);
        rela_pay = (RelativeLayout) findViewById(R.id.rela_pay);
        rela_addr = (RelativeLayout) findViewById(R.id.rela_addr);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        image_tu = (ImageView) findViewById(R.id.image_tu);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        tv_shijiPrice = (TextView) findViewById(R.id.tv_shijiPrice);
        rela_addrkong = (RelativeLayout) findViewById(R.id.rela_addrkong);
        rela_bukongAddr = (RelativeLayout) findViewById(R.id.rela_bukongAddr);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_moren = (TextView) findViewById(R.id.tv_moren);
        tv_zhuanjiaName = (TextView) findViewById(R.id.tv_zhuanjiaName);
        tv_yinpin_tishi = (TextView) findViewById(R.id.tv_yinpin_tishi);
        rela_yaoqingInfo = (RelativeLayout) findViewById(R.id.rela_yaoqingInfo);
        tv_tuijianName = (TextView) findViewById(R.id.tv_tuijianName);
        tv_tuijianCode = (TextView) findViewById(R.id.tv_tuijianCode);
        rela_vipPrice = (RelativeLayout) findViewById(R.id.rela_vipPrice);
        tv_price = (TextView) findViewById(R.id.tv_price);
        rela_vipTiShi = (RelativeLayout) findViewById(R.id.rela_vipTiShi);
        tv_addr = (TextView) findViewById(R.id.tv_addr);
        lin_vip_tu = (LinearLayout) findViewById(R.id.lin_vip_tu);
        rele_productinfo = (RelativeLayout) findViewById(R.id.rele_productinfo);
        // WeChat is shown as selected to match the initial onclick value; the balance icon keeps
        // its layout default.
        btn_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.danxuankuang_xuanzhong));
        if(productDetailBean!=null){
            if(!TextUtils.isEmpty(isvip)){
                rele_productinfo.setVisibility(View.GONE);
                lin_vip_tu.setVisibility(View.VISIBLE);
                tv_yinpin_tishi.setVisibility(View.GONE);
                tv_zhuanjiaName.setVisibility(View.GONE);
                rela_vipPrice.setVisibility(View.VISIBLE);
                productDeliver="B";
                rela_addr.setVisibility(View.VISIBLE);
            }else {
                rele_productinfo.setVisibility(View.VISIBLE);
                lin_vip_tu.setVisibility(View.GONE);
                tv_yinpin_tishi.setVisibility(View.VISIBLE);
                tv_zhuanjiaName.setVisibility(View.VISIBLE);
                rela_vipPrice.setVisibility(View.GONE);
                // If the bean has no delivery value, productDeliver stays null and the pay tap
                // asks for no address.
                if(!TextUtils.isEmpty(productDetailBean.getProductDeliver())){
                    productDeliver=productDetailBean.getProductDeliver();
                    if ("A".equals(productDeliver)) {
                        rela_addr.setVisibility(View.GONE);
                    } else if ("B".equals(productDeliver)) {
                        rela_addr.setVisibility(View.VISIBLE);
                    }
                }
            }

            if(!TextUtils.isEmpty(productDetailBean.getProductName())){
                tv_title.setText(productDetailBean.getProductName());
            }
            if(!TextUtils.isEmpty(productDetailBean.getProductSketch())){
                tv_content.setText(productDetailBean.getProductSketch());
            }

            if(!TextUtils.isEmpty(zname)){
                tv_zhuanjiaName.setText(zname+":"+zchenghao);
            }
            if(!TextUtils.isEmpty(isvip)){
                if(!TextUtils.isEmpty(productDetailBean.getProductPrice())) {
                    tv_price.setText("￥"+productDetailBean.getProductPrice());
                    dprice = Double.parseDouble(productDetailBean.getProductPrice());
                    // Only orderType "A" gets the price on the pay button, and it is also the only
                    // type the pay tap acts on; orderType must be present since it is dereferenced
                    // here.
                    if (orderType.equals("A")) {
                        tv_shijiPrice.setText("立即支付 ￥" + productDetailBean.getProductPrice());
                    }
                }
            }else {
                // Product mode needs fuprice to be a numeric string; for example "9.9" gives
                // dprice 9.9, shown after the button's fixed label as 9.9.
                dprice = Double.parseDouble(fuprice);
                if (orderType.equals("A")) {
                    tv_shijiPrice.setText("立即支付 ￥" + dprice);
                }
            }
            if(!TextUtils.isEmpty(productDetailBean.getProductImage())) {
                // Image is center-cropped, then rounded with radius 4, with placeholder and error
                // drawables while loading or on failure.
                Glide.with(ToPayMentActivity.this)
                        .load(productDetailBean.getProductImage())
                        .placeholder(R.mipmap.default_fang_bg)
                        .error(R.mipmap.default_jiao_error)
                        .transform(new CenterCrop(ToPayMentActivity.this), new GlideRoundTransform(ToPayMentActivity.this, 4))
                        .into(image_tu);
            }
        }

        // Registers appId with the WeChat SDK; the separate instance created next is the one toMap
        // uses to send the payment request.
        WXAPIFactory.createWXAPI(mContext,appId,true).registerApp(appId);
        iwxapi = WXAPIFactory.createWXAPI(this, appId);
        // Registered on every creation and removed in onDestroy through the same manager.
        registerWeichatPayReceiver();
    }

    private void initOnClickListener() {
        rela_yue.setOnClickListener(this);
        rela_weixin.setOnClickListener(this);
        rela_pay.setOnClickListener(this);
        rela_addr.setOnClickListener(this);
    }
/*************************************************************************个人信息*********************************************/
    public void getUserInfo() {
        if (synUserInfoViewModel == null) {
            synUserInfoViewModel = new SynUserInfoViewModel(mContext, this);
        }
        synUserInfoViewModel.SynUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the pending order each time the screen returns to the foreground, as long as
        // no success broadcast has arrived; after one has, the receiver makes the query itself.
        if(weixnfanhuiCode.equals("0")) {
            if(!TextUtils.isEmpty(orderSeq)) {
                getOrderDetail(orderSeq);
            }
        }
    }

    public void getOrderDetail(String orderSeq){
            if(getOrderDetailViewModel==null){
                getOrderDetailViewModel=new GetOrderDetailViewModel( this,this,this);
            }
            getOrderDetailViewModel.getOrderDetail(orderSeq);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rela_yue:
                btnyu.setImageDrawable(getResources().getDrawable(R.mipmap.danxuankuang_xuanzhong));
                btn_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.danxuankuang_weixuanzhong));
                onclick="yue";
                break;
            case R.id.rela_weixin:
                btnyu.setImageDrawable(getResources().getDrawable(R.mipmap.danxuankuang_weixuanzhong));
                btn_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.danxuankuang_xuanzhong));
                onclick="weixin";
                break;
            case R.id.rela_pay:
                // When isFastDoubleClick reports true the tap does nothing.
                if (!isFastDoubleClick()) {

                    // addressSeq comes from the profile's default address or from the address
                    // picker.
                    if ("B".equals(productDeliver)) {
                        if (TextUtils.isEmpty(addressSeq)){
                            ToastUtils.showShort(mContext,"请添加收货地址");
                            return;
                        }
                    }

                    if(choosePayWayViewModel==null){
                        choosePayWayViewModel=new ChoosePayWayViewModel(this,this,this);
                    }
                    // Other order types create no order and show no message.
                    if (orderType.equals("A")){
                        if("weixin".equals(onclick)) {
                            orderPayWay="weixin";
                            choosePayWayViewModel.CreateOrder(appId, orderType, productDetailBean.getProductSeq(), payType,""+payChannel, payAccount, "A", "","", buyNum, addressSeq);
                        }else if("yue".equals(onclick)){
                            // Only a strictly greater price is refused: price 99.0 with balance
                            // 50.0 shows the toast and stops, while a balance of exactly 99.0 is
                            // allowed.
                            if(dprice>dyue) {
                                ToastUtils.showShort(mContext, "余额不足");
                                return;
                            }
                            orderPayWay="yue";
                            // Balance orders send no app id, payType "A" and empty channel and
                            // account values, so the server replies without WeChat payment data.
                            choosePayWayViewModel.CreateOrder("",orderType,productDetailBean.getProductSeq(),"A","","","A","","",buyNum,addressSeq);
                        }
                    }
                }
                break;
            case R.id.rela_addr://地址管理
                Intent intent=new Intent(ToPayMentActivity.this,AddrMangeActivity.class);
                intent.putExtra("isform","topay");
                startActivityForResult(intent, TAG_ADDR);
                break;
        }
    }

    @Override
    public void requestError(String errorStr) {
        super.requestError(errorStr);
    }

    @Override
    public void toMap(CreateOrderPayBean createOrderPayBean) {
        if(createOrderPayBean!=null) {
            // orderSeq is kept for both methods, since each later detail query is made with it.
            orderSeq=createOrderPayBean.getOrderSeq();
            if("weixin".equals(orderPayWay)) {
                if (createOrderPayBean.getWechatInfo() != null) {
                    thirdPayPyBean = createOrderPayBean.getWechatInfo();
                    LogUtils.i("===走了没");

                    // Each field except the fixed package value and extData comes from the
                    // server's wechatInfo; the outcome returns as a local broadcast handled by
                    // WeichatReceiver.
                    PayReq payReq = new PayReq();
                    payReq.appId =appId;
                    payReq.partnerId = thirdPayPyBean.getPartnerid();//商户ID
                    payReq.prepayId = thirdPayPyBean.getPrepayid();//预付单信息
                    payReq.nonceStr = thirdPayPyBean.getNoncestr();//随机字符串
                    payReq.timeStamp = thirdPayPyBean.getTimestamp();//时间戳
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = thirdPayPyBean.getSign();
                    payReq.extData = "app Data"; // optional
                    iwxapi.sendReq(payReq);
                }
            }else if("yue".equals(orderPayWay)){
                // Balance orders have no external step, so payment state is queried as soon as the
                // response carries both an order number and a sequence.
                if (!TextUtils.isEmpty(createOrderPayBean.getOrderNum())) {
                    if(!TextUtils.isEmpty(orderSeq)) {
                        getOrderDetail(orderSeq);
                    }
                }
            }
        }
    }

    @Override
    public void userInfoData(LoginInPyBean bean) {
        loginInPyBean=bean;
        if(loginInPyBean!=null){
            // The profile's address sequence is the starting default; a choice made in the address
            // picker overwrites it.
            addressSeq=loginInPyBean.getAddressSeq();
            if(!TextUtils.isEmpty(addressSeq)){
                rela_addrkong.setVisibility(View.GONE);
                rela_bukongAddr.setVisibility(View.VISIBLE);
            }else {
                rela_addrkong.setVisibility(View.VISIBLE);
                rela_bukongAddr.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(loginInPyBean.getContactName())){
                tv_name.setText(loginInPyBean.getContactName());
            }
            if(!TextUtils.isEmpty(loginInPyBean.getContactTel())){
                tv_phone.setText(loginInPyBean.getContactTel());
            }
            if(!TextUtils.isEmpty(loginInPyBean.getAddressDetail())){
                tv_addr.setText(loginInPyBean.getAddressDetail());
            }
            // The balance text must parse as a double, since it becomes dyue for the balance
            // check.
            if(!TextUtils.isEmpty(loginInPyBean.getBalance())){
                tv_yue.setText("(当前余额: "+loginInPyBean.getBalance()+"元)");
                dyue = Double.parseDouble(loginInPyBean.getBalance());
            }
            if(!TextUtils.isEmpty(loginInPyBean.getLevelSeq())){
                // uservip is replaced only when a level is present, while both proportion keys are
                // rewritten on every sync from the values concatenated to strings.
                ACache.get(mContext).remove("uservip");
                ACache.get(mContext).put("uservip",loginInPyBean.getLevelSeq());
            }
            ACache.get(mContext).remove("minProportion");
            ACache.get(mContext).remove("proportion");
            ACache.get(mContext).put("proportion",loginInPyBean.getProportion()+"");
            ACache.get(mContext).put("minProportion",loginInPyBean.getMinProportion()+"");

            // The result screen opens only in membership mode and only after GetOrderDetai has set
            // the flag.
            if(!TextUtils.isEmpty(isvip)){
                if(!TextUtils.isEmpty(kaiqitanchuang)){
                    if(kaiqitanchuang.equals("1")){
                        toResultActivity();
                    }
                }
            }
        }
    }

    private ThirdPayPyBean thirdPayPyBean;
    @Override
    public void GetOrderDetai(OrderDetailBean Bean) {
        if(Bean!=null){
            // Pay state "B" is handled as paid; "A" does nothing, so the screen waits for the next
            // onResume or broadcast to query again.
            if(Bean.getPayState().equals("B")) {
                orderSeq=null;
                if(!TextUtils.isEmpty(isvip)){
                    // Membership mode refreshes the profile so the new level is cached and sets
                    // the flag for userInfoData; unlike product mode, this screen stays open.
                    getUserInfo();
                    kaiqitanchuang="1";
                }else {
                    ToastUtils.showShort(ToPayMentActivity.this, "支付成功");
                    finish();
                }
            }else if(Bean.getPayState().equals("A")){
            }
        }
    }

    private void registerWeichatPayReceiver() {
        // A local broadcast is delivered only within this app's process; the sender is expected to
        // put the SDK result code in the int extra errCode.
        manager = LocalBroadcastManager.getInstance(mContext);
        weichatReceiver = new WeichatReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ztwg.weichatPay");
        manager.registerReceiver(weichatReceiver, intentFilter);
    }

    public class WeichatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ztwg.weichatPay")) {
                // A missing errCode defaults to -1 and is reported as a failure; 0 marks success
                // and queries the order, -2 reports a cancel, and any other code is ignored.
                int result = intent.getIntExtra("errCode", -1);
                if (result == 0) {//成功
                    weixnfanhuiCode="1";
                    if(!TextUtils.isEmpty(orderSeq)) {
                        getOrderDetail(orderSeq);
                    }
                } else if (result == -1) {
                    ToastUtils.showShort(ToPayMentActivity.this, "支付失败");
                } else if (result == -2) {
                    ToastUtils.showShort(ToPayMentActivity.this, "取消支付");
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manager is set in inintView during onCreate, so it is present here.
        manager.unregisterReceiver(weichatReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result changes the address; a cancelled picker keeps the previous one.
        if (RESULT_OK == resultCode) {
            if (requestCode == TAG_ADDR) {
                 if(data!=null){
                     Bundle extras = data.getExtras();
                     shengname = extras.getString("shengname");
                     shiname = extras.getString("shiname");
                     quname = extras.getString("quname");
                     detailaddr = extras.getString("detailaddr");
                     // The picked addressSeq replaces the default and is the one the next
                     // CreateOrder sends.
                     addressSeq = extras.getString("addressSeq");
                     ismoren = extras.getString("ismoren");
                     contactName = extras.getString("contactName");
                     contactTel = extras.getString("contactTel");
                     LogUtils.i("addressSeq="+addressSeq);
                     if(!TextUtils.isEmpty(addressSeq)){
                         rela_addrkong.setVisibility(View.GONE);
                         rela_bukongAddr.setVisibility(View.VISIBLE);
                     }else {
                         rela_addrkong.setVisibility(View.VISIBLE);
                         rela_bukongAddr.setVisibility(View.GONE);
                     }
                     if(!TextUtils.isEmpty(contactName)){
                         tv_name.setText(contactName);
                     }
                     if(!TextUtils.isEmpty(contactTel)){
                         tv_phone.setText(contactTel);
                     }

                     // The address text is replaced only when all four parts are non-empty;
                     // otherwise the earlier text stays.
                     if(!TextUtils.isEmpty(shengname)&&!TextUtils.isEmpty(shiname)&&!TextUtils.isEmpty(quname)&&!TextUtils.isEmpty(detailaddr)){
                         tv_addr.setText(shengname+" "+shiname+" "+quname+" "+detailaddr);
                     }
                     if(!TextUtils.isEmpty(ismoren)){
                         // "A" shows the default tag, "B" hides it, and any other value leaves it
                         // as it was.
                         if(ismoren.equals("A")){
                             tv_moren.setVisibility(View.VISIBLE);
                         }else if(ismoren.equals("B")){
                             tv_moren.setVisibility(View.GONE);
                         }
                     }
                 }
            }
        }
    }

    private void toResultActivity() {
        // Posts the "GOUMAI_VIP" event on RxBus for subscribers elsewhere, then opens
        // PayResultActivity without finishing this screen.
        RxBus.get().post("GOUMAI_VIP", "购买vip成功");
        startActivity(new Intent(ToPayMentActivity.this,PayResultActivity.class));
    }
}
