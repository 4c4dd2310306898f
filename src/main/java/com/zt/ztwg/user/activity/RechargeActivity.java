/*
 * Lets the user top up a wallet balance. Six fixed-amount tiles and a free-entry field feed one
 * pending amount, and the confirm row hands that amount to ChongZhiViewModel to create an order.
 * The view model calls back toMap with the order, and its WeChat fields become a PayReq sent
 * through the WeChat SDK. The payment outcome comes back as a local broadcast, which
 * WeichatReceiver turns into a toast. Each onResume asks SynUserInfoViewModel for fresh user data,
 * and userInfoData writes the balance into tv_yue. The receiver is registered during view setup in
 * onCreate and unregistered in onDestroy, so those two calls bracket its lifetime.
 */
package com.zt.ztwg.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.string.LogUtils;
import com.common.utils.KeyBoardUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.data.wallet.model.ThirdPayPyBean;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.viewmodel.wallet.ChongZhiViewModel;
import com.zt.viewmodel.wallet.presenter.ChongZhiPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ToastUtils;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener,ChongZhiPresenter, SynUserInfoPresenter {

    /**
     * tv_1 to tv_6 are the fixed-amount tiles, and only one of them is drawn highlighted at a
     * time; tv_yue shows the balance from userInfoData.
     */
    private TextView tv_1,tv_2,tv_3,tv_4,tv_5,tv_6,tv_yue;
    private EditText edit_jin_e;
    private RelativeLayout rela_queren,rela_iput;
    /**
     * xjin holds the selected tile's amount and is null or empty when no tile is chosen. input is
     * the trimmed field text, and money is the amount actually sent in the order.
     */
    private String input ,xjin, money;
    /**
     * Kept as fields so that onDestroy unregisters the same receiver instance through the same
     * manager that registered it.
     */
    private WeichatReceiver weichatReceiver;
    private LocalBroadcastManager manager;
    private LoginInPyBean loginInPyBean;
    private ThirdPayPyBean thirdPayPyBean;
    /**
     * Created in intitView and used by toMap to send the payment request to WeChat.
     */
    private IWXAPI iwxapi;
    /**
     * Both view models are built lazily on first use and reused after that, so repeated confirms
     * or resumes do not create new ones.
     */
    private ChongZhiViewModel chongZhiViewModel;
    private SynUserInfoViewModel synUserInfoViewModel;
    private ImageView toolbar_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge, ToolBarType.NO);
        setSwipeBackEnable(false);
        // intitView must run before intitOnClickListener, because the listener setup dereferences
        // the views found here; in the other order it would fail with a NullPointerException.
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        tv_6 = (TextView) findViewById(R.id.tv_6);
        edit_jin_e = (EditText) findViewById(R.id.edit_jin_e);
        rela_queren = (RelativeLayout) findViewById(R.id.rela_queren);
        rela_iput = (RelativeLayout) findViewById(R.id.rela_iput);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);

        // Only afterTextChanged does work. It sees the final text after each edit.
        edit_jin_e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不允许以单独的 "0" 作为金额
                if(s.toString().length()==1&&s.toString().equals("0")){
                    // clear() fires afterTextChanged again with empty text, and the length check
                    // lets that pass, so there is no loop.
                    s.clear();
                }
            }
        });
        // The field starts non-focusable, so the keyboard does not pop up when the screen opens.
        // Typing begins only through the onClick case for the field or its row.
        edit_jin_e.clearFocus();
        edit_jin_e.setFocusable(false);

        // Registers the app id with WeChat. A separate instance is then created and kept in iwxapi
        // for sending requests.
        WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID",true).registerApp("YOUR_WECHAT_APP_ID");
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // This is paired with the unregister in onDestroy. If this call moved, that cleanup would
        // act on a null manager.
        registerWeichatPayReceiver();

    }

    /**
     * Every control routes to onClick below and is told apart by its view id.
     */
    private void intitOnClickListener() {

        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        rela_queren.setOnClickListener(this);
        rela_iput.setOnClickListener(this);
        edit_jin_e.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tile case follows the same steps. It highlights the tapped tile green and resets
        // the other five, empties and defocuses the field, hides the keyboard, and stores the
        // tile's amount in xjin; for example, tapping tv_3 leaves xjin as "88". The order of steps
        // differs between cases, but the end state is the same.
        switch (view.getId()){
            case R.id.tv_1:
                tv_1.setTextColor(getResources().getColor(R.color.app_text_lv));
                tv_1.setBackground(getResources().getDrawable(R.drawable.lv_chongzhi_kuang_bg));

                tv_2.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_2.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_3.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_3.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_4.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_4.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_5.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_5.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_6.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_6.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                // Emptying the field keeps a stale typed amount from sitting next to a highlighted
                // tile.
                edit_jin_e.setText("");
                edit_jin_e.clearFocus();
                edit_jin_e.setFocusable(false);
                InputMethodManager im2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im2.hideSoftInputFromWindow(edit_jin_e.getWindowToken(), 0);
                xjin = "20";
                break;
            case R.id.tv_2:
                tv_1.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_1.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_2.setTextColor(getResources().getColor(R.color.app_text_lv));
                tv_2.setBackground(getResources().getDrawable(R.drawable.lv_chongzhi_kuang_bg));

                tv_3.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_3.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_4.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_4.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_5.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_5.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_6.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_6.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                edit_jin_e.setText("");
                edit_jin_e.clearFocus();
                edit_jin_e.setFocusable(false);
                InputMethodManager im3 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im3.hideSoftInputFromWindow(edit_jin_e.getWindowToken(), 0);
                xjin = "50";
                break;
            case R.id.tv_3:
                tv_1.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_1.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_2.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_2.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_3.setTextColor(getResources().getColor(R.color.app_text_lv));
                tv_3.setBackground(getResources().getDrawable(R.drawable.lv_chongzhi_kuang_bg));

                tv_4.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_4.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_5.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_5.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_6.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_6.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                edit_jin_e.setText("");
                edit_jin_e.clearFocus();
                edit_jin_e.setFocusable(false);
                InputMethodManager im4 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im4.hideSoftInputFromWindow(edit_jin_e.getWindowToken(), 0);
                xjin = "88";
                break;
            case R.id.tv_4:
                edit_jin_e.setText("");
                edit_jin_e.clearFocus();
                edit_jin_e.setFocusable(false);
                InputMethodManager im5 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im5.hideSoftInputFromWindow(edit_jin_e.getWindowToken(), 0);
                tv_1.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_1.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_2.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_2.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_3.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_3.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_4.setTextColor(getResources().getColor(R.color.app_text_lv));
                tv_4.setBackground(getResources().getDrawable(R.drawable.lv_chongzhi_kuang_bg));

                tv_5.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_5.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_6.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_6.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));
                xjin = "188";
                break;
            case R.id.tv_5:
                edit_jin_e.setText("");
                edit_jin_e.clearFocus();
                edit_jin_e.setFocusable(false);
                InputMethodManager im6 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im6.hideSoftInputFromWindow(edit_jin_e.getWindowToken(), 0);
                tv_1.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_1.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_2.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_2.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_3.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_3.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_4.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_4.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_5.setTextColor(getResources().getColor(R.color.app_text_lv));
                tv_5.setBackground(getResources().getDrawable(R.drawable.lv_chongzhi_kuang_bg));

                tv_6.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_6.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));
                xjin = "288";
                break;
            case R.id.tv_6:
                tv_1.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_1.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_2.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_2.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_3.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_3.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_4.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_4.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_5.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_5.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_6.setTextColor(getResources().getColor(R.color.app_text_lv));
                tv_6.setBackground(getResources().getDrawable(R.drawable.lv_chongzhi_kuang_bg));
                edit_jin_e.setText("");
                edit_jin_e.clearFocus();
                edit_jin_e.setFocusable(false);
                xjin = "588";
                InputMethodManager im7 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im7.hideSoftInputFromWindow(edit_jin_e.getWindowToken(), 0);
                break;
            // Tapping the field or its row opens the keyboard and sets xjin to empty. Confirm then
            // uses the typed text instead of the last tile, and all six tiles are shown
            // unselected.
            case R.id.rela_iput:
            case R.id.edit_jin_e:
                KeyBoardUtils.openKeyBoard(this,edit_jin_e);
                xjin="";
                tv_1.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_1.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_2.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_2.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_3.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_3.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_4.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_4.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_5.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_5.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));

                tv_6.setTextColor(getResources().getColor(R.color.app_text_66));
                tv_6.setBackground(getResources().getDrawable(R.drawable.hei_chongzhi_kuang_bg));
                break;
            case R.id.rela_queren:
                input = edit_jin_e.getText().toString().trim();
                // A tile amount takes priority; otherwise the trimmed text is used. For example,
                // tapping tv_2 and then confirming orders "50". Tapping the field, typing 30 and
                // confirming orders "30". With nothing chosen or typed, a toast asks the user to
                // pick an amount. TextUtils.isEmpty also covers the initial null xjin.
                if (TextUtils.isEmpty(xjin)){
                    money =input;
                    if (TextUtils.isEmpty(money)){
                        ToastUtils.showLong(mContext,"请选择充值金额");
                        return;
                    }
                }else {
                    money = xjin;
                }
                if (TextUtils.isEmpty(money)){
                    ToastUtils.showLong(mContext,"请选择充值金额");
                    return;
                }
                if (chongZhiViewModel == null){
                    // This activity is passed as both the context and the presenter, so the order
                    // result returns through toMap.
                    chongZhiViewModel = new ChongZhiViewModel(this,this, this);
                }
                // The amount is sent as the string it was chosen or typed as, with no numeric
                // parsing. Any validation of it happens beyond this method.
                chongZhiViewModel.ChongZhiCreateOrder("YOUR_WECHAT_APP_ID",money,"A","");
                break;
            case R.id.toolbar_back:
                // The keyboard is hidden before finish(), so it does not stay up over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_jin_e.getWindowToken(), 0);
                finish();
                break;
        }
    }

    @Override
    public void toMap(CreateOrderBean bean) {
        if(bean.getWechatInfo()!=null){
            thirdPayPyBean = bean.getWechatInfo();
            LogUtils.i("===走了没");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = thirdPayPyBean.getPartnerid();
            request.prepayId= thirdPayPyBean.getPrepayid();
            request.nonceStr= thirdPayPyBean.getNoncestr();
            request.timeStamp= thirdPayPyBean.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign= thirdPayPyBean.getSign();
            request.extData= "app Data";
            iwxapi.sendReq(request);

        }
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume means the balance is fetched again when the user comes back,
        // for example from the WeChat payment screen.
        super.onResume();
        getUserInfo();
    }
    /**
     * Lazily creates the view model, then requests user data, which is delivered to userInfoData.
     */
    public void getUserInfo() {
        if (synUserInfoViewModel == null){
            synUserInfoViewModel = new SynUserInfoViewModel(mContext,this);
        }
        synUserInfoViewModel.SynUserInfo();
    }

    @Override
    public void userInfoData(LoginInPyBean bean) {
        this.loginInPyBean =bean;
        if(loginInPyBean != null ){
            if (!TextUtils.isEmpty(loginInPyBean.getBalance())){
                tv_yue.setText(loginInPyBean.getBalance());
            }
        }
    }
    /**
     * Uses LocalBroadcastManager, so only broadcasts from inside this app reach the receiver. The
     * action string must match the one the sender uses exactly.
     */
    private void registerWeichatPayReceiver(){
        manager = LocalBroadcastManager.getInstance(mContext);
        weichatReceiver = new WeichatReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.ztwg.weichatPay");
        manager.registerReceiver(weichatReceiver,mFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver stored at registration. This relies on intitView having run in
        // onCreate, because that is where manager is set.
        super.onDestroy();
        manager.unregisterReceiver(weichatReceiver);
    }
    /**
     * An inner class, so it can use RechargeActivity.this as the context for its toasts.
     */
    public class WeichatReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.ztwg.weichatPay")){
                // A missing errCode extra defaults to -1 and shows the failure toast. 0 means
                // success, -1 failure and -2 cancel; any other code shows no toast.
                int errCode = intent.getIntExtra("errCode", -1);

                if (errCode == 0){
                    ToastUtils.showShort(RechargeActivity.this,"支付成功");
                }else if (errCode == -1){
                    ToastUtils.showShort(RechargeActivity.this,"支付失败");
                }else if (errCode == -2){
                    ToastUtils.showShort(RechargeActivity.this,"取消支付");
                }
            }

        }
    }
}
