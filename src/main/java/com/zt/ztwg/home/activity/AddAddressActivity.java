/*
 * Collects a new shipping address and submits it through AddAddressViewModel. The province, city
 * and district come back from ChooseAddrActivity through onActivityResult, which stores both their
 * names and their codes, while the switch sets the default flag. submit checks the fields in a
 * fixed order, stops at the first failure with a toast, then sends the request. The view model
 * answers through onSuAddAddressSuccess, which closes the screen only on success.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.zt.viewmodel.home.AddAddressViewModel;
import com.zt.viewmodel.home.presenter.AddAddressPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

/**
 * <p>收货地址添加
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener, AddAddressPresenter {
    /**
     * Request code that matches the ChooseAddrActivity result to this screen in onActivityResult.
     */
    private static final int TAG_QUY = 13;
    private ImageView toolbar_back;
    private TextView tv_ok;
    private ContainsEmojiEditText edit_shouhuoren;
    private ContainsEmojiEditText edit_phone;
    private ContainsEmojiEditText edit_quyu;
    private RelativeLayout lin_quyu;
    private TextView tv_quyu;
    private Switch switch_moren;
    private AddAddressViewModel addAddressViewModel;
    private String shName; // 收货人姓名
    private String shPhone; // 收货人电话
    private String shQuYu; // 收货人详细地址
    /**
     * The names are only for display and for reopening the chooser; the codes are what submit
     * checks and sends.
     */
    String shengname = "";
    private String shengCode;
    String shiname = "";
    private String shiCode;
    String quname = "";
    private String quCode;
    /**
     * Default-address flag sent with the request: "A" while the switch is on, "B" otherwise; it
     * stays "B" until the switch is turned on.
     */
    String defaultState = "B";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address, ToolBarType.NO);
        setSwipeBackEnable(false);
        inintView();
        initOnClickListener();
    }

    private void inintView() {
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        edit_shouhuoren = (ContainsEmojiEditText) findViewById(R.id.edit_shouhuoren);
        edit_phone = (ContainsEmojiEditText) findViewById(R.id.edit_phone);
        edit_quyu = (ContainsEmojiEditText) findViewById(R.id.edit_quyu);
        lin_quyu = (RelativeLayout) findViewById(R.id.lin_quyu);
        tv_quyu = (TextView) findViewById(R.id.tv_quyu);
        switch_moren = (Switch) findViewById(R.id.switch_moren);
        switch_moren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    defaultState = "A";
                }else{
                    defaultState = "B";
                }
            }
        });
    }

    private void initOnClickListener() {
        toolbar_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        lin_quyu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_ok: // 确认按钮
                // Both the confirm tap and the region tap ignore rapid repeats, so one burst of
                // taps cannot submit twice or open two choosers.
                if (!isFastDoubleClick()) {
                    submit();
                }
                break;
            case R.id.lin_quyu:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(this, ChooseAddrActivity.class);
                    // Hands the current choice back to the chooser only when all three codes are
                    // set, that is after an earlier selection; the first time it opens with no
                    // extras.
                    if (!TextUtils.isEmpty(shengCode) && !TextUtils.isEmpty(shiCode) && !TextUtils.isEmpty(quCode)) {
                        intent.putExtra("shengcode", shengCode);
                        intent.putExtra("shicode", shiCode);
                        intent.putExtra("qucode", quCode);
                        intent.putExtra("shengName", shengname);
                        intent.putExtra("shiName", shiname);
                        intent.putExtra("quName", quname);
                    }
                    startActivityForResult(intent, TAG_QUY);
                }
                break;
        }
    }

    private void submit() {
        // 收货人姓名
        shName = edit_shouhuoren.getText().toString().trim();
        // 收货人电话
        shPhone = edit_phone.getText().toString().trim();
        // 收货人详细地址
        shQuYu = edit_quyu.getText().toString().trim();
        // The checks run in this order and stop at the first failure, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(shName)) {
            ToastUtils.showShort(mContext, "请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(shPhone)) {
            ToastUtils.showShort(mContext, "请填写收货人电话");
            return;
        }
        // Only the length is checked: exactly 11 characters passes and a 10-character entry is
        // rejected, while the characters themselves are not tested here.
        if (shPhone.length() != 11) {
            ToastUtils.showShort(mContext, "请输入正确的电话号码");
            return;
        }
        // The region is judged by its codes, which only onActivityResult sets, not by the text
        // shown in tv_quyu.
        if (TextUtils.isEmpty(shengCode) || TextUtils.isEmpty(shiCode) || TextUtils.isEmpty(quCode)) {
            ToastUtils.showShort(mContext, "请选择区域");
            return;
        }
        if (TextUtils.isEmpty(shQuYu)) {
            ToastUtils.showShort(mContext, "请填写详细地址");
            return;
        }
        // Created on the first submit and reused afterwards.
        if (addAddressViewModel == null) {
            addAddressViewModel = new AddAddressViewModel(this, this, this);
        }
        addAddressViewModel.AddAddress(shName, shPhone, shengCode, shiCode, quCode, shQuYu,defaultState);
        // The loading dialog is shown after the request has started and is kept in the inherited
        // dialog field.
        dialog = DialogUtils.showLoadingDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the region request is used, so a cancelled chooser leaves
        // the earlier selection untouched.
        if (resultCode == RESULT_OK && requestCode == TAG_QUY && null != data) {
            Bundle bundle = data.getExtras();
            shengname = bundle.getString("shengname");
            LogUtils.i("shengname=" + shengname);
            shiname = bundle.getString("shiname");
            quname = bundle.getString("quname");
            // The codes are stored even when some names are missing, and submit checks only the
            // codes.
            shengCode = bundle.getString("shengcode");
            shiCode = bundle.getString("shicode");
            quCode = bundle.getString("qucode");
            // 点击确定后要修改的地方
            if (!TextUtils.isEmpty(shengname) && !TextUtils.isEmpty(shiname) && !TextUtils.isEmpty(quname)) {
                // The label shows the three names separated by spaces and turns dark only when all
                // three names came back.
                tv_quyu.setText(shengname + " " + shiname + " " + quname);
                tv_quyu.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onSuAddAddressSuccess(boolean b) {
        // On false the screen stays open and keeps what was entered.
        if (b){
            ToastUtils.showShort(mContext,"添加地址成功");
            finish();
        }
    }
}
