/*
 * Edits one saved shipping address passed in as a serializable AddressBean. The form is prefilled
 * from the bean, and the region is picked by starting ChooseAddrActivity for a result; the
 * returned codes, names and label update on RESULT_OK. Submit validates the fields and sends an
 * update keyed by the bean's address seq, and delete sends that seq to the delete view model. Each
 * success callback shows a toast and closes the screen, and a false result leaves it open.
 */
package com.zt.ztwg.home.activity;

import android.app.Activity;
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
import com.zt.data.home.model.AddressBean;
import com.zt.viewmodel.home.AddressDeleteViewModel;
import com.zt.viewmodel.home.UpdateAddressViewModel;
import com.zt.viewmodel.home.presenter.DeleteAddressPresenter;
import com.zt.viewmodel.home.presenter.UpdateAddressPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

/***
 * 编辑地址
 * */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener, UpdateAddressPresenter, DeleteAddressPresenter {
    private ImageView toolbar_back;
    private TextView tv_ok;
    private RelativeLayout lin_quyu, rela_delete;
    private TextView tv_quyu;
    private Switch switch_moren;
    private ContainsEmojiEditText edit_shouhuoren, edit_phone, edit_quyu;
    private AddressDeleteViewModel addressDeleteViewModel;
    private UpdateAddressViewModel updateAddressViewModel;
    private String shName, shPhone;

    /**
     * Supplies the prefill values and the address seq that both update and delete are keyed on.
     */
    private AddressBean bean;
    /**
     * Region names, used for the label and passed back to the picker; the codes below are what
     * gets submitted.
     */
    String shengname = "";
    String shiname = "";
    String quname = "";
    private String detailAddr;
    /**
     * Value sent as the default flag: "A" when the switch is on, "B" when off, starting at "B".
     */
    private String defaultState = "B";
    /**
     * Request code for the region picker, matched in onActivityResult.
     */
    private final static int TAG_QUY = 13;
    private String shengCode, shiCode, quCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address, ToolBarType.NO);
        setSwipeBackEnable(false);
        inintView();
        initOnClickListener();
    }

    private void inintView() {
        bean = (AddressBean) getIntent().getSerializableExtra("bean");
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        rela_delete = (RelativeLayout) findViewById(R.id.rela_delete);
        lin_quyu = (RelativeLayout) findViewById(R.id.lin_quyu);
        tv_quyu = (TextView) findViewById(R.id.tv_quyu);
        edit_shouhuoren = (ContainsEmojiEditText) findViewById(R.id.edit_shouhuoren);
        edit_phone = (ContainsEmojiEditText) findViewById(R.id.edit_phone);
        edit_quyu = (ContainsEmojiEditText) findViewById(R.id.edit_quyu);
        switch_moren = (Switch) findViewById(R.id.switch_moren);
        // The listener is attached before the prefill below, so setChecked(true) there also sets
        // defaultState to "A".
        switch_moren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    defaultState = "A";
                } else {
                    defaultState = "B";
                }
            }
        });
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getContactName())) {
                edit_shouhuoren.setText(bean.getContactName());
            }
            if (!TextUtils.isEmpty(bean.getContactTel())) {
                edit_phone.setText(bean.getContactTel());
            }
            if (!TextUtils.isEmpty(bean.getAddressDetail())) {
                edit_quyu.setText(bean.getAddressDetail());
            }
            // A province name that is the literal string "null" is treated like a missing one, and
            // the placeholder text is shown instead.
            if (TextUtils.isEmpty(bean.getProvinceName()) || bean.getProvinceName().equals("null")) {
                tv_quyu.setText("请选择区域");
            } else {
                shengname = bean.getProvinceName();
                shiname = bean.getCityName();
                quname = bean.getZoneName();
                tv_quyu.setText(bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getZoneName());
            }
            // Values other than "A" or "B" leave the switch off and defaultState at "B".
            if (!TextUtils.isEmpty(bean.getDefaultState())) {
                if ("A".equals(bean.getDefaultState())) {
                    switch_moren.setChecked(true);
                } else if ("B".equals(bean.getDefaultState())) {
                    switch_moren.setChecked(false);
                }
            }
            // Codes are copied even when the names were missing, so validation in Submit depends
            // on these codes, not on the label.
            shengCode = bean.getProvinceCode();
            shiCode = bean.getCityCode();
            quCode = bean.getZoneCode();
        }
    }

    private void initOnClickListener() {
        toolbar_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        rela_delete.setOnClickListener(this);
        lin_quyu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_ok:
                if (!isFastDoubleClick()) {
                    Submit();
                }
                break;
            case R.id.rela_delete:
                if (!isFastDoubleClick()) {
                    if (addressDeleteViewModel == null) {
                        addressDeleteViewModel = new AddressDeleteViewModel(this, this, this);
                    }
                    // With an empty address seq the delete tap does nothing.
                    if (!TextUtils.isEmpty(bean.getAddressSeq())) {
                        addressDeleteViewModel.DeleteAddress(bean.getAddressSeq());
                    }
                }
                break;
            case R.id.lin_quyu:
                if (!isFastDoubleClick()) {
                    Intent intentAddr = new Intent(EditAddressActivity.this, ChooseAddrActivity.class);
                    // Current codes and names go to the picker only when all three codes are
                    // present; otherwise it opens on its default province and city.
                    if(!TextUtils.isEmpty(shengCode)&&!TextUtils.isEmpty(shiCode)&&!TextUtils.isEmpty(quCode)){
                        intentAddr.putExtra("shengcode",shengCode);
                        intentAddr.putExtra("shicode",shiCode);
                        intentAddr.putExtra("qucode",quCode);
                        intentAddr.putExtra("shengName",shengname);
                        intentAddr.putExtra("shiName",shiname);
                        intentAddr.putExtra("quName",quname);
                    }
                    startActivityForResult(intentAddr, TAG_QUY);
                }
                break;
        }
    }


    /**
     * 确认
     */
    private void Submit() {
        // Inputs are trimmed, so whitespace-only entries count as empty.
        shName = edit_shouhuoren.getText().toString().trim();
        shPhone = edit_phone.getText().toString().trim();
        detailAddr = edit_quyu.getText().toString().trim();

        if (TextUtils.isEmpty(shName)) {
            ToastUtils.showShort(mContext, "请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(shPhone)) {
            ToastUtils.showShort(mContext, "请填写收货人电话");
            return;
        }
        // The phone check is length-only: a 10-character entry is rejected, and any 11-character
        // entry passes.
        if (shPhone.length() != 11) {
            ToastUtils.showShort(mContext, "请输入正确的电话号码");
            return;
        }
        // The region check uses the three codes, so an area is accepted whenever the codes are
        // set, even if the label was not updated.
        if (TextUtils.isEmpty(shengCode) || TextUtils.isEmpty(shiCode) || TextUtils.isEmpty(quCode)) {
            ToastUtils.showShort(mContext, "请选择区域");
            return;
        }
        if (TextUtils.isEmpty(detailAddr)) {
            ToastUtils.showShort(mContext, "请填写详细地址");
            return;
        }
        if (updateAddressViewModel == null) {
            updateAddressViewModel = new UpdateAddressViewModel(this, this, this);
        }
        // The loading dialog is created after the request is issued and stored in the inherited
        // dialog field.
        updateAddressViewModel.UpdateAddress(bean.getAddressSeq(), shName, shPhone, shengCode, shiCode, quCode, detailAddr, defaultState);
        dialog = DialogUtils.showLoadingDialog(mContext);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to TAG_QUY is applied; closing or backing out of the picker keeps
        // the earlier region.
        if (resultCode == Activity.RESULT_OK && requestCode == TAG_QUY && data != null) {
            Bundle bundle = data.getExtras();
            shengname = bundle.getString("shengname");
            LogUtils.i("shengname=" + shengname);
            shiname = bundle.getString("shiname");
            quname = bundle.getString("quname");
            shengCode = bundle.getString("shengcode");
            shiCode = bundle.getString("shicode");
            quCode = bundle.getString("qucode");
            // The codes above are always overwritten, but the label and its color change only when
            // all three names are non-empty.
            if (!TextUtils.isEmpty(shengname) && !TextUtils.isEmpty(shiname) && !TextUtils.isEmpty(quname)) {
                tv_quyu.setText(shengname + " " + shiname + " " + quname);
                tv_quyu.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * A false result produces no message and keeps the screen open.
     */
    @Override
    public void onSuDeleteAddressSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort(mContext, "删除地址成功");
            finish();
        }
    }

    /**
     * As with delete, only a true result shows the toast and closes the screen.
     */
    @Override
    public void onSuUpdateAddressSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort(mContext, "修改地址成功");
            finish();
        }
    }

}
