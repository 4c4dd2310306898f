/*
 * Lets the user edit their profile: name, parent name, age, sex, street address and a province,
 * city and district picked from three dependent spinners. onCreate asks SynUserInfoViewModel for
 * the stored profile, and userInfoData fills the form and the saved area codes before it requests
 * the province list. Each list callback fills its spinner and selects the entry that matches the
 * saved code. Each spinner selection then requests the next level's list, so the province, city
 * and district load in that order. Tapping save checks the fields and sends them with shengCode,
 * shiCode and quCode to UpUserInfoViewModel, and a successful save closes the screen.
 */
package com.zt.ztwg.home.activity;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zt.data.studentshomework.model.QuBean;
import com.zt.data.studentshomework.model.QuListBean;
import com.zt.data.studentshomework.model.ShengBean;
import com.zt.data.studentshomework.model.ShengListBean;
import com.zt.data.studentshomework.model.ShiBean;
import com.zt.data.studentshomework.model.ShiListBean;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.homework.GetQuListViewModel;
import com.zt.viewmodel.homework.GetShengListViewModel;
import com.zt.viewmodel.homework.GetShiListViewModel;
import com.zt.viewmodel.homework.presenter.GetQuListPresenter;
import com.zt.viewmodel.homework.presenter.GetShengListPresenter;
import com.zt.viewmodel.homework.presenter.GetShiListPresenter;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.UpUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.viewmodel.user.presenter.UpUserInfoPyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.adapter.GetQuAdapter;
import com.zt.ztwg.home.adapter.GetShengAdapter;
import com.zt.ztwg.home.adapter.GetShiAdapter;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑个人信息
 */

public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener,
        SynUserInfoPresenter,
        UpUserInfoPyPresenter,
        GetShengListPresenter,
        GetShiListPresenter,
        GetQuListPresenter
{
    private ImageView image_close;
    private RelativeLayout btn_ok;
    private EditText edit_name,edit_nicheng,edit_nianling;
    private Spinner spinner_sheng,spinner_shi,spinner_qu;
    private RadioGroup radio_group;
    private RadioButton radio_nan,radio_nv;
    private EditText edit_addr;
    //定义接口
    private SynUserInfoViewModel synUserInfoViewModel;
    private UpUserInfoViewModel upUserInfoViewModel;
    private GetShengListViewModel getShengListViewModel;
    private GetShiListViewModel getShiListViewModel;
    private GetQuListViewModel getQuListViewModel;
    private LoginInPyBean loginInPyBean;

    private TextView tv_title,tv_baby_name,tv_nicheng,tv_baby_nianling;
    private TextView tv_baby_sex,tv_quyu,tv_sheng,tv_shi,tv_dizhi,tv_qu,tv_baocun;
    String userName,userBirthday,userParent,userAddr;

    /**
     * Sex code sent on save: "A" for the radio_nan button, "B" for radio_nv. The default is "A"
     * when nothing is checked.
     */
    String userSex="A";
    /**
     * These are the default area codes, used when the stored profile has no usable code. They are
     * then replaced by the stored profile codes and by spinner selections.
     */
    private String shengCode="110000";
    private String shiCode="110100";
    private String quCode="110101";
    private GetShengAdapter getShengAdapter;
    private GetShiAdapter getShiAdapter;
    private GetQuAdapter getQuAdapter;
    /**
     * These lists are the backing data of the three spinner adapters. The list callbacks clear and
     * refill them in place, and then notify the adapter.
     */
    private List<ShengBean> shengList=new ArrayList<>();
    private List<ShiBean> shiList=new ArrayList<>();
    private List<QuBean> quList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_user_info,ToolBarType.NO);
        setSwipeBackEnable(false);
        // intData only starts the profile request. The views it later fills are found in
        // inintView, which runs right after. This relies on the profile result arriving after
        // inintView has finished.
        intData();
        inintView();
        initOnClickListener();
    }

    private void intData() {
        if(synUserInfoViewModel == null){
            synUserInfoViewModel = new SynUserInfoViewModel(this,this);
        }
        synUserInfoViewModel.SynUserInfo();

    }

    MediaPlayer mMediaPlayer;
    public void inintView() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        // Released in onDestroy.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tongyongziti.ttf");
        image_close = (ImageView) findViewById(R.id.image_close);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_nicheng = (EditText) findViewById(R.id.edit_nicheng);
        edit_nianling = (EditText) findViewById(R.id.edit_nianling);
        btn_ok = (RelativeLayout) findViewById(R.id.btn_ok);

        spinner_sheng = (Spinner) findViewById(R.id.spinner_sheng);
        spinner_shi = (Spinner) findViewById(R.id.spinner_shi);
        spinner_qu = (Spinner) findViewById(R.id.spinner_qu);
        radio_group= (RadioGroup) findViewById(R.id.radio_group);
        radio_nan= (RadioButton) findViewById(R.id.radio_nan);
        radio_nv= (RadioButton) findViewById(R.id.radio_nv);
        edit_addr= (EditText) findViewById(R.id.edit_addr);

        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_baby_name= (TextView) findViewById(R.id.tv_baby_name);
        tv_nicheng= (TextView) findViewById(R.id.tv_nicheng);
        tv_baby_nianling= (TextView) findViewById(R.id.tv_baby_nianling);
        tv_baby_sex= (TextView) findViewById(R.id.tv_baby_sex);
        tv_quyu= (TextView) findViewById(R.id.tv_quyu);
        tv_sheng= (TextView) findViewById(R.id.tv_sheng);
        tv_shi= (TextView) findViewById(R.id.tv_shi);
        tv_dizhi= (TextView) findViewById(R.id.tv_dizhi);
        tv_qu= (TextView) findViewById(R.id.tv_qu);
        tv_baocun= (TextView) findViewById(R.id.tv_baocun);

        tv_title.setTypeface(typeface);
        tv_baby_name.setTypeface(typeface);
        tv_nicheng.setTypeface(typeface);
        tv_baby_nianling.setTypeface(typeface);
        tv_baby_sex.setTypeface(typeface);
        tv_quyu.setTypeface(typeface);
        tv_sheng.setTypeface(typeface);
        tv_shi.setTypeface(typeface);
        tv_dizhi.setTypeface(typeface);
        tv_qu.setTypeface(typeface);
        edit_name.setTypeface(typeface);
        edit_nicheng.setTypeface(typeface);
        radio_nan.setTypeface(typeface);
        radio_nv.setTypeface(typeface);
        edit_addr.setTypeface(typeface);
        tv_baocun.setTypeface(typeface);
        edit_nianling.setTypeface(typeface);

        //选择性别
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.radio_nan){
                    userSex="A";
                }else if (checkedId==R.id.radio_nv){
                    userSex="B";
                }
            }
        });

        //三级联动
        getShengAdapter=new GetShengAdapter(this,shengList);
        // All three spinners start with empty lists. Their contents arrive only through
        // getShengList, getShiList and getQuList.
        spinner_sheng.setAdapter(getShengAdapter);
        getShiAdapter=new GetShiAdapter(this,shiList);
        spinner_shi.setAdapter(getShiAdapter);
        getQuAdapter=new GetQuAdapter(this,quList);
        spinner_qu.setAdapter(getQuAdapter);

        //选择省
        spinner_sheng.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a province stores its code and requests that province's cities.
                // getShiList then fills spinner_shi, and its selection triggers the district
                // request.
                shengCode=shengList.get(position).getProvinceCode();
                ShiData(shengCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //选择市
        spinner_shi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The province code is taken from the chosen city's bean as well, so shengCode and
                // shiCode stay a consistent pair for QuData.
                shiCode=shiList.get(position).getCityCode();
                shengCode=shiList.get(position).getProvinceCode();
                QuData(shengCode,shiCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //选择区
        spinner_qu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A district selection sets all three codes from one bean. These are the values
                // submitInfo sends.
                shengCode=quList.get(position).getProvinceCode();
                shiCode=quList.get(position).getCityCode();
                quCode=quList.get(position).getZoneCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //年龄输入为0时清空
        edit_nianling.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches must match the whole text, so only text that is exactly "0" is
                // cleared. For example, "0" becomes empty, while "05" and "10" are kept. The range
                // check in submitInfo still rejects 0.
                if (edit_nianling.getText().toString().matches("^0")){
                    edit_nianling.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Selects the first province whose code equals shengCode. If none matches, the spinner keeps
     * its current selection.
     */
    private void selectSavedSheng() {
        for (int i=0;i<shengList.size();i++){
            if (TextUtils.equals(shengList.get(i).getProvinceCode(),shengCode)){
                spinner_sheng.setSelection(i);
                break;
            }
        }
    }

    /**
     * The view model is created on first use and reused, so every city request goes through one
     * instance that reports back to getShiList.
     */
    public void ShiData(String shengCode){
        if (getShiListViewModel==null){
            getShiListViewModel=new GetShiListViewModel(EditUserInfoActivity.this,EditUserInfoActivity.this,this);
        }
        getShiListViewModel.GetShiList(shengCode);
    }

    /**
     * This creates the district view model lazily, in the same way as ShiData, and requests
     * districts for the given province and city pair. The result arrives in getQuList.
     */
    public void QuData(String shengCode,String shiCode){
        if (getQuListViewModel==null){
            getQuListViewModel=new GetQuListViewModel(EditUserInfoActivity.this,EditUserInfoActivity.this,this);
        }
        getQuListViewModel.GetQuList(shengCode,shiCode);
    }
    /**
     * Validates the fields in order and stops at the first failure with a toast. Only if every
     * check passes does it send the update.
     */
    private void submitInfo() {
        userName=edit_name.getText().toString().trim();
        userBirthday=edit_nianling.getText().toString().trim();
        userParent=edit_nicheng.getText().toString().trim();
        userAddr=edit_addr.getText().toString().trim();

        if (TextUtils.isEmpty(userName)){
            ToastUtils.showShort(mContext,"请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(userParent)){
            ToastUtils.showShort(mContext,"请输入家长姓名");
            return;
        }

        if (TextUtils.isEmpty(userBirthday)){
            ToastUtils.showShort(mContext,"请输入年龄");
            return;
        }

        // The age must parse as an integer from 1 to 10. Text that does not parse counts as 0 and
        // is rejected. For example, "5" passes, while "11" and "abc" show the range toast.
        int age;
        try {
            age=Integer.parseInt(userBirthday);
        } catch (NumberFormatException e) {
            age=0;
        }
        if (age>0&&age<=10){

        }else {
            ToastUtils.showShort(mContext,"请输入1-10岁的年龄");
            return;
        }

        if (TextUtils.isEmpty(userAddr)){
            ToastUtils.showShort(mContext,"请输入地址");
            return;
        }

        if (upUserInfoViewModel==null){
            upUserInfoViewModel=new UpUserInfoViewModel(this,this,this);
        }
        // The age text is sent as typed, in the birthday slot. The area codes are whatever the
        // most recent spinner selections or profile load left in the fields.
        upUserInfoViewModel.upUserInfo(userSex,userName,userBirthday,userAddr,userParent,shengCode,shiCode,quCode);
    }


    /**
     * 设置点击事件
     */
    public void initOnClickListener() {
        image_close.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // This is the same two-stage press animation as the keyboard keys: shrink to 0.9 for 200
        // ms, then grow back for 100 ms. Both stages are built on every click.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f,1.0f, 0.9f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(true);

        final ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.9f, 1.0f,0.9f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f, ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation1.setDuration(100);
        scaleAnimation1.setFillAfter(true);
        // This is a final copy of the clicked view, so the anonymous listener can start the second
        // stage on it.
        final View pressedView = v;
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pressedView.startAnimation(scaleAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        switch (v.getId()){
            case R.id.image_close:
                mMediaPlayer.start();
                image_close.startAnimation(scaleAnimation);
                // finish() is called right after the animation starts, so the screen closes
                // without waiting for the animation to run.
                finish();
                break;
            case R.id.btn_ok:
                // A tap flagged by isFastDoubleClick is ignored, with no sound, animation or
                // submit.
                if (isFastDoubleClick()){
                }else {
                    mMediaPlayer.start();
                    btn_ok.startAnimation(scaleAnimation);
                    submitInfo();
                }
                break;
        }
    }

    /**
     * Callback with the stored profile. Each text field is filled only when its value is neither
     * empty nor the literal string "null".
     */
    @Override
    public void userInfoData(LoginInPyBean loginInPyBean) {
        this.loginInPyBean=loginInPyBean;
        if (this.loginInPyBean!=null){
            if (!TextUtils.isEmpty(this.loginInPyBean.getUserName())&&!this.loginInPyBean.getUserName().equals("null")){
                edit_name.setText(this.loginInPyBean.getUserName());
            }
            if (!TextUtils.isEmpty(this.loginInPyBean.getUserParent())&&!this.loginInPyBean.getUserParent().equals("null")){
                edit_nicheng.setText(this.loginInPyBean.getUserParent());
            }

            if (!TextUtils.isEmpty(this.loginInPyBean.getUserBirthday())&&!this.loginInPyBean.getUserBirthday().equals("null")){
                edit_nianling.setText(this.loginInPyBean.getUserBirthday());
            }

            if("A".equals(this.loginInPyBean.getUserSex())){
                radio_nan.setChecked(true);
            }else if ("B".equals(this.loginInPyBean.getUserSex())){
                radio_nv.setChecked(true);
            }

            if (!TextUtils.isEmpty(this.loginInPyBean.getUserAddr())&&!this.loginInPyBean.getUserAddr().equals("null")){
                edit_addr.setText(this.loginInPyBean.getUserAddr());
            }
            // Codes loaded here are overwritten as soon as a spinner reports a selection; the list
            // callbacks select the entries that match them.
            if (!TextUtils.isEmpty(this.loginInPyBean.getProvinceCode())&&!this.loginInPyBean.getProvinceCode().equals("null")){
                shengCode=this.loginInPyBean.getProvinceCode();
            }
            if (!TextUtils.isEmpty(this.loginInPyBean.getCityCode())&&!this.loginInPyBean.getCityCode().equals("null")){
                shiCode=this.loginInPyBean.getCityCode();
            }
            if (!TextUtils.isEmpty(this.loginInPyBean.getZoneCode())&&!this.loginInPyBean.getZoneCode().equals("null")){
                quCode=this.loginInPyBean.getZoneCode();
            }

        }
        //省列表加载, once the saved codes are known, so the list callbacks can select them
        if (getShengListViewModel==null){
            // The province list is requested even when the profile is null. In that case the
            // default codes drive which entries are selected.
            getShengListViewModel=new GetShengListViewModel(this,this,this);
        }
        getShengListViewModel.GetShengList();
    }

    @Override
    public void onUpUserInfoSuccess(boolean success) {
        // Only a true result shows the success toast and closes the screen. A false result leaves
        // the form open with no message from this method.
        if (success){
            ToastUtils.showShort(mContext,"修改成功");
            finish();
        }
    }

    @Override
    public void getShengList(ShengListBean shengListBean) {
        if (shengListBean!=null){
            // The list is refilled in place because the adapter holds this same list object.
            shengList.clear();
            shengList.addAll(shengListBean.getList());
            getShengAdapter.notifyDataSetChanged();
            selectSavedSheng();
            // Emptying the city and district lists removes entries from the previous load until
            // the selected province's cities arrive through the selection listener.
            shiList.clear();
            getShiAdapter.notifyDataSetChanged();
            quList.clear();
            getQuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShiList(ShiListBean shiListBean) {
        if (shiListBean!=null){
            shiList.clear();
            shiList.addAll(shiListBean.getList());
            getShiAdapter.notifyDataSetChanged();
            // This selects the saved city if it is present. Once the spinner settles on a city,
            // its listener requests that city's districts.
            for (int i=0;i<shiList.size();i++){
                if (TextUtils.equals(shiList.get(i).getCityCode(),shiCode)){
                    spinner_shi.setSelection(i);
                    break;
                }
            }
            // The district list is emptied here because the districts shown belonged to the
            // previous city.
            quList.clear();
            getQuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getQuList(QuListBean quListBean) {
        if (quListBean!=null){
            quList.clear();
            quList.addAll(quListBean.getList());
            getQuAdapter.notifyDataSetChanged();
            // The saved district is selected if it is present. Otherwise the spinner's own
            // selection decides which codes the district listener stores.
            for (int i=0;i<quList.size();i++){
                if (TextUtils.equals(quList.get(i).getZoneCode(),quCode)){
                    spinner_qu.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            // The player is created once in inintView and released here. The field is then set to
            // null so the null check does not release it twice.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * This is left empty so the back key does nothing. The close button is the only way to leave
     * without saving.
     */
    @Override
    public void onBackPressed() {
    }
}
