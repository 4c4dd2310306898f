/*
 * Collects the baby profile (nickname, sex, birth date, region, raisers and filling role) that
 * goes with a question to an expert, then passes it on to SubmitActivity. onCreate reads the
 * incoming extras, looks up the views and asks the view model to load saved info. The loaded info
 * arrives in GetZiXunUserInfo, which prefills both the widgets and the backing fields. The region,
 * raiser and filler-role rows start picker screens for a result, and onActivityResult routes each
 * result by request code back into the same fields. submit only reads those fields, checks them in
 * a fixed order and forwards them with the original extras.
 */
package com.zt.ztwg.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.common.string.LogUtils;
import com.zt.data.home.model.ExpertDetailBean;
import com.zt.data.home.model.ZiXunUserInfoBean;
import com.zt.viewmodel.home.GetZiXunUserInfoViewModel;
import com.zt.viewmodel.home.UpdateZiXunUserInfoViewModel;
import com.zt.viewmodel.home.presenter.GetZiXunUserInfoPresenter;
import com.zt.viewmodel.home.presenter.UpdateZiXunUserInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.activity.SubmitActivity;
import com.zt.ztwg.user.activity.ChoseFostererActivity;
import com.zt.ztwg.user.activity.ChoseTianXieZheActivity;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 提问的用户信息
 */
public class TiWenUserInfoActivity extends BaseActivity implements View.OnClickListener, GetZiXunUserInfoPresenter, UpdateZiXunUserInfoPresenter {

    private RelativeLayout rela_BirthDate;
    private TextView tv_baoBirthDate;
    private ContainsEmojiEditText edit_baoNanme;
    private RadioGroup radio_group;
    private RadioButton radio_nan, radio_nv;
    private RelativeLayout rela_quyuSelect,rela_yangyu,rela_tianxieren,rela_tiwen;
    private TextView tv_quyu,yangyuzhe,tianxiezhe;

    private GetZiXunUserInfoViewModel getZiXunUserInfoViewModel;
    private UpdateZiXunUserInfoViewModel updateZiXunUserInfoViewModel;

    /**
     * Request codes that onActivityResult switches on; they must stay distinct from each other so
     * each picker's result reaches the right case.
     */
    private final static int TAG_YANGYU = 1;
    private final static int TAG_TIANXIE = 2;
    private final static int TAG_QUY = 13;


    /**
     * Both come from the launching intent and are passed unchanged to SubmitActivity.
     */
    String answerType;
    String appointSeq;

    /**
     * Names start empty rather than null; they are sent to the region picker only when all three
     * codes are already set.
     */
    String shengname = "";
    String shiname = "";
    String quname = "";

    /**
     * Stays null until the server returns a date or the picker sets one, so submit blocks until
     * one of the two happens.
     */
    String userBirthDate;//宝贝出生日期
    /**
     * Defaults to "A", which matches radio_nan; the radio listener switches it to "B" for
     * radio_nv.
     */
    String userSex = "A";//性别

    /**
     * Codes come either from the loaded info, where the literal text "null" is skipped, or from
     * the region picker result.
     */
    private String shengCode;//省code
    private String shiCode;//市code
    private String quCode;//区code

    private String userName;//宝贝昵称
    /**
     * Rebuilt from yangyuzheName each time the raiser picker opens; if the name is empty the
     * earlier array (null at first) is sent instead.
     */
    private String[] yangYuList;//当前养育者数组
    private String yangyuzheName;//养育者字符串
    private String tianxieName;//填写角色

    private ExpertDetailBean expertDetailBean;
    /**
     * Replaced in onCreate by the "huidamap" extra, so it is null when the launcher sent none; it
     * is forwarded to SubmitActivity as is.
     */
    Map<String, Object> huidamap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_wen_user_info);
        getToolBarHelper().setToolbarTitle("宝贝基本信息");
        huidamap = (Map<String, Object>) getIntent().getSerializableExtra("huidamap");
        answerType = getIntent().getStringExtra("answerType");
        appointSeq = getIntent().getStringExtra("appointSeq");
        expertDetailBean=(ExpertDetailBean)getIntent().getSerializableExtra("expertDetailBean");
        setSwipeBackEnable(false);
        // Views are looked up before getInfo, so the load callback always has widgets to fill.
        initView();
        getInfo();
        initOnClickListener();
    }

    private void getInfo() {
        // The view model is created only on the first call and reused after that.
        if (getZiXunUserInfoViewModel == null) {
            getZiXunUserInfoViewModel = new GetZiXunUserInfoViewModel(this, this, this);
        }
        getZiXunUserInfoViewModel.GetZiXunUserInfo();
    }

    private void initView() {
        edit_baoNanme = (ContainsEmojiEditText) findViewById(R.id.edit_baoNanme);
        rela_quyuSelect=(RelativeLayout)findViewById(R.id.rela_quyuSelect);
        rela_yangyu=(RelativeLayout)findViewById(R.id.rela_yangyu);
        rela_tianxieren=(RelativeLayout)findViewById(R.id.rela_tianxieren);
        tv_quyu=(TextView)findViewById(R.id.tv_quyu);
        yangyuzhe=(TextView)findViewById(R.id.yangyuzhe);
        tianxiezhe=(TextView)findViewById(R.id.tianxiezhe);
        rela_tiwen=(RelativeLayout)findViewById(R.id.rela_tiwen);

        rela_BirthDate = (RelativeLayout) findViewById(R.id.rela_BirthDate);
        tv_baoBirthDate = (TextView) findViewById(R.id.tv_baoBirthDate);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        radio_nan = (RadioButton) findViewById(R.id.radio_nan);
        radio_nv = (RadioButton) findViewById(R.id.radio_nv);
        // Also fires when GetZiXunUserInfo checks a button in code, so a loaded sex flows into
        // userSex as well.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_nan) {
                    userSex = "A";
                } else if (i == R.id.radio_nv) {
                    userSex = "B";
                }
            }
        });
    }

    private void initOnClickListener() {
        rela_quyuSelect.setOnClickListener(this);
        rela_yangyu.setOnClickListener(this);
        rela_tianxieren.setOnClickListener(this);
        rela_BirthDate.setOnClickListener(this);
        rela_tiwen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rela_tiwen) {
            // Each branch is guarded by isFastDoubleClick, so a quick double tap cannot open two
            // screens or submit twice.
            if (!isFastDoubleClick()) {
                submit();
            }
        } else if (id == R.id.rela_quyuSelect) {
            if (!isFastDoubleClick()) {
                Intent intent = new Intent(this, ChooseAddrActivity.class);
                // A preset is passed only when all three codes exist; with any one missing, the
                // picker opens with no selection.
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
        } else if (id == R.id.rela_yangyu) {
            if (!isFastDoubleClick()) {
                Intent intent = new Intent(this, ChoseFostererActivity.class);
                Bundle b = new Bundle();
                if (!TextUtils.isEmpty(yangyuzheName)) {
                    // For example, "A,B" becomes {"A","B"}, which lets the picker mark the raisers
                    // already chosen.
                    yangYuList = yangyuzheName.split(",");
                }
                b.putStringArray("yangyulist", yangYuList);
                intent.putExtras(b);
                startActivityForResult(intent, TAG_YANGYU);
            }
        } else if (id == R.id.rela_tianxieren) {
            if (!isFastDoubleClick()) {
                Intent intent = new Intent(this, ChoseTianXieZheActivity.class);
                Bundle b = new Bundle();
                b.putString("tianxieName", tianxieName);
                intent.putExtras(b);
                startActivityForResult(intent, TAG_TIANXIE);
            }
        } else if (id == R.id.rela_BirthDate) {
            if (!isFastDoubleClick()) {
                // Hides the keyboard left open by the nickname field so it does not cover the date
                // picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_baoNanme.getWindowToken(), 0);
                // Passing an empty string makes the picker start at today's date, not at the date
                // already chosen.
                selectDate("");
            }
        }
    }

    private void submit() {
        // Trimmed, so a nickname made only of spaces counts as empty.
        userName = edit_baoNanme.getText().toString().trim();
        // Checks run in screen order and stop at the first missing field, so only one toast shows
        // per tap.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort(mContext, "请输入宝贝昵称");
            return;
        }
        if (TextUtils.isEmpty(userBirthDate)) {
            ToastUtils.showShort(mContext, "请选择宝贝出生日期");
            return;
        }
        if (TextUtils.isEmpty(shengCode) || TextUtils.isEmpty(shiCode) || TextUtils.isEmpty(quCode)) {
            ToastUtils.showShort(mContext, "请选择区域");
            return;
        }
        if (TextUtils.isEmpty(yangyuzheName)) {
            ToastUtils.showShort(mContext, "请选择宝贝养育者");
            return;
        }
        if (TextUtils.isEmpty(tianxieName)) {
            ToastUtils.showShort(mContext, "请选择填写者角色");
            return;
        }

        // Nothing is saved on this screen; every value travels to SubmitActivity as an extra.
        Intent intent = new Intent(this, SubmitActivity.class);
        intent.putExtra("expertDetailBean",expertDetailBean);
        intent.putExtra("answerType",answerType);
        intent.putExtra("appointSeq",appointSeq);
        intent.putExtra("userName",userName);
        intent.putExtra("userSex",userSex);
        intent.putExtra("userBirthDate",userBirthDate);
        intent.putExtra("shengCode",shengCode);
        intent.putExtra("shiCode",shiCode);
        intent.putExtra("quCode",quCode);
        intent.putExtra("yangyuzheName",yangyuzheName);
        intent.putExtra("tianxieName",tianxieName);
        intent.putExtra("huidamap", (Serializable) huidamap);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, which keeps the earlier values and labels.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAG_YANGYU:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // Both list pickers return under the same key; an empty result also
                        // empties the field, so submit blocks again while the label shows 未完善.
                        yangyuzheName = bundle.getString("selectlistParam");
                        if (!TextUtils.isEmpty(yangyuzheName)) {
                            yangyuzhe.setText(yangyuzheName);
                        } else {
                            yangyuzhe.setText("未完善");
                        }
                    }
                    break;
                case TAG_TIANXIE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        tianxieName = bundle.getString("selectlistParam");
                        if (!TextUtils.isEmpty(tianxieName)) {
                            tianxiezhe.setText(tianxieName);
                        } else {
                            tianxiezhe.setText("未完善");
                        }
                    }
                    break;
                case TAG_QUY:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        // All six values are overwritten from the result even when some are
                        // missing, but the label changes only when all three names are present.
                        shengname = extras.getString("shengname");
                        LogUtils.i("shengname=" + shengname);
                        shiname = extras.getString("shiname");
                        quname = extras.getString("quname");
                        shengCode = extras.getString("shengcode");
                        shiCode = extras.getString("shicode");
                        quCode = extras.getString("qucode");
                        if (!TextUtils.isEmpty(shengname) && !TextUtils.isEmpty(shiname) && !TextUtils.isEmpty(quname)) {
                            String quyustr = shengname + " " + shiname + " " + quname;
                            tv_quyu.setText(quyustr);
                            tv_quyu.setTextColor(Color.parseColor("#999999"));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * strY is read as yyyy-MM-dd; if parsing fails, the trace is printed and the picker starts at
     * the current date.
     */
    private void selectDate(String strY) {
        Calendar c = Calendar.getInstance();
        if (!TextUtils.isEmpty(strY)) {
            try {
                SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
                c.setTime(fm.parse(strY));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the date in the same yyyy-MM-dd form the server info uses, for example
                // "2018-05-03", so both sources reach submit in one format.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String content = dateFormat.format(date);
                userBirthDate = content;
                tv_baoBirthDate.setText(content);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消")
                .setSubmitText("确定").setContentSize(20)
                .setTitleSize(20).setOutSideCancelable(true)
                .isCyclic(false).setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.app_text_33))
                .setCancelColor(mContext.getResources().getColor(R.color.app_text_33))
                .setRange(1990, 2030).setDate(c).isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * Load callback; a null bean leaves every field and label at its default.
     */
    @Override
    public void GetZiXunUserInfo(ZiXunUserInfoBean ziXunUserInfoBean) {
        //查询用户信息返回
        if (ziXunUserInfoBean != null) {
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getUserName())) {
                edit_baoNanme.setText(ziXunUserInfoBean.getUserName());
                edit_baoNanme.setSelection(edit_baoNanme.getText().length());
            }
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getUserSex())) {
                if (ziXunUserInfoBean.getUserSex().equals("A")) {
                    radio_nan.setChecked(true);
                } else if (ziXunUserInfoBean.getUserSex().equals("B")) {
                    radio_nv.setChecked(true);
                }
            }
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getUserBirthDate())) {
                userBirthDate = ziXunUserInfoBean.getUserBirthDate();
                tv_baoBirthDate.setTextColor(Color.parseColor("#999999"));
                tv_baoBirthDate.setText(ziXunUserInfoBean.getUserBirthDate());
            } else {
                tv_baoBirthDate.setText("请选择出生日期");
                tv_baoBirthDate.setTextColor(Color.parseColor("#999999"));
            }
            // Each code is taken only when it is neither empty nor the literal text "null";
            // otherwise any earlier value is kept.
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getProvinceCode()) && !ziXunUserInfoBean.getProvinceCode().equals("null")) {
                shengCode = ziXunUserInfoBean.getProvinceCode();
            }
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getCityCode()) && !ziXunUserInfoBean.getCityCode().equals("null")) {
                shiCode = ziXunUserInfoBean.getCityCode();
            }
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getZoneCode()) && !ziXunUserInfoBean.getZoneCode().equals("null")) {
                quCode = ziXunUserInfoBean.getZoneCode();
            }
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getProvinceName()) && !ziXunUserInfoBean.getProvinceName().equals("null")) {
                // Only the province name is checked; the city and zone names are copied as they
                // come whenever it is present.
                shengname=ziXunUserInfoBean.getProvinceName();
                shiname=ziXunUserInfoBean.getCityName();
                quname=ziXunUserInfoBean.getZoneName();
                String quyustr = ziXunUserInfoBean.getProvinceName() + " " + ziXunUserInfoBean.getCityName() + " " + ziXunUserInfoBean.getZoneName();
                tv_quyu.setText(quyustr);
                tv_quyu.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_quyu.setText("请选择区域");
                tv_quyu.setTextColor(Color.parseColor("#999999"));
            }
            // Kept as the comma-separated text that the raiser picker later splits on ",".
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getBabyRaiser()) && !ziXunUserInfoBean.getBabyRaiser().equals("null")) {
                yangyuzhe.setText(ziXunUserInfoBean.getBabyRaiser());
                yangyuzheName=ziXunUserInfoBean.getBabyRaiser();
            } else {
                yangyuzhe.setText("未完善");
            }
            if (!TextUtils.isEmpty(ziXunUserInfoBean.getFillRole())&& !ziXunUserInfoBean.getFillRole().equals("null")) {
                tianxiezhe.setText(ziXunUserInfoBean.getFillRole());
                tianxieName=ziXunUserInfoBean.getFillRole();
            } else {
                tianxiezhe.setText("未完善");
            }
        }
    }


    @Override
    public void onUpdateZiXunUserInfoSuccess(boolean success) {
        if(success){
            ToastUtils.showShort(mContext, "保存成功");
            finish();
        }
    }
}
