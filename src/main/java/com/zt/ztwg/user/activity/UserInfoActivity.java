/*
 * Shows and edits a child's profile: the child's name and age, the parent's nickname, gender,
 * region and detailed address, plus a head image. On creation it asks SynUserInfoViewModel for the
 * stored profile, and userInfoData fills the fields and region codes from the returned bean.
 * Tapping confirm runs submitInfo, which validates the form in a fixed order and sends it through
 * UpUserInfoViewModel; a successful result closes the screen. The region comes back from
 * ChooseAddrActivity, and the head image passes through camera or gallery, then
 * CropHeadIconActivity. The camera file path is saved and restored across activity recreation.
 */
package com.zt.ztwg.user.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.utils.CropImage;
import com.common.utils.PicHelper;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.UpUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.viewmodel.user.presenter.UpUserInfoPyPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.ChooseAddrActivity;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 基本信息
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, SynUserInfoPresenter, UpUserInfoPyPresenter {
    private TextView tv_ok;
    private ContainsEmojiEditText edit_baoNanme;//宝宝姓名
    private ContainsEmojiEditText edit_baoage;//宝宝年龄
    private ContainsEmojiEditText edit_jiazhangName;//家长昵称
    private ContainsEmojiEditText edit_addr;//详细地址
    private RadioGroup radio_group;//性别
    private RadioButton radio_nan;
    private RadioButton radio_nv;


    private TextView edit_xiaoqu;//学校
    private RelativeLayout rela_quyuSelect;
    private TextView tv_quyu;
    private TextView edit_phone;//手机号


    //头像
    private CircleImageView mIvHead;
    //头像选择
    private static final int TAG_CAMERA = 10;
    private static final int TAG_LOCAL = 11;
    private static final int TAG_COMPLETE = 12;

    private static final int TAG_QUY = 13;//区域


    //选择头像的popwindow
    private PopupWindow window;


    /**
     * Source image path handed to the crop screen, taken from the camera file or resolved from a
     * gallery URI.
     */
    String path;//图片地址
    /**
     * Target file for a camera capture; its path is saved under "img" in onSaveInstanceState and
     * restored in onCreate.
     */
    File img;
    private SynUserInfoViewModel synUserInfoViewModel;
    private LoginInPyBean loginInPyBean;

    /**
     * Province, city and zone codes, filled by userInfoData or by a region result; submitInfo
     * refuses to send while any of the three is empty.
     */
    private String shengCode;
    private String shiCode;
    private String quCode;

    /**
     * Request code that onRequestPermissionsResult matches before it opens the image chooser.
     */
    private final int SDK_PERMISSION_REQUEST = 127;


    /**
     * Region names, sent back to the chooser as preselection extras; they start as empty strings,
     * not null.
     */
    String shengname = "";
    String shiname = "";
    String quname = "";
    private ImageView toolbar_back;
    /**
     * 表单信息内容
     */
    String userBirthday;
    String userAddr;
    String userParent;
    String userName;
    /**
     * Gender code sent on submit: "A" for radio_nan and "B" for radio_nv, as set by the radio
     * group listener.
     */
    String userSex = "A";

    /**
     * 头像
     */
    String touxiang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target file so that a TAG_CAMERA result arriving after recreation
        // can still read the captured image path.
        if (savedInstanceState != null && savedInstanceState.getString("img") != null) {
            img = new File(savedInstanceState.getString("img"));
        }
        //屏蔽掉滑动返回
        this.setSwipeBackEnable(false);
        // The layout has no base toolbar, so its own toolbar_back view handles the back action.
        setContentView(R.layout.activity_user_info, ToolBarType.NO);
        // Views are bound before getInfo because the profile callback writes into them.
        intinView();


        getInfo();


        initOnClickListener();


    }


    private void intinView() {
        mIvHead = (CircleImageView) findViewById(R.id.iv_head);//头像


        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        tv_ok = (TextView) findViewById(R.id.tv_ok);//确定
        edit_baoNanme = (ContainsEmojiEditText) findViewById(R.id.edit_baoNanme);
        edit_baoage = (ContainsEmojiEditText) findViewById(R.id.edit_baoage);
        edit_jiazhangName = (ContainsEmojiEditText) findViewById(R.id.edit_jiazhangName);
        edit_phone = (TextView) findViewById(R.id.edit_phonenumber);//手机号
        edit_xiaoqu = (TextView) findViewById(R.id.edit_xiaoqu);//学校
        edit_addr = (ContainsEmojiEditText) findViewById(R.id.edit_detailaddr);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        radio_nan = (RadioButton) findViewById(R.id.radio_nan);
        radio_nv = (RadioButton) findViewById(R.id.radio_nv);
        tv_quyu = (TextView) findViewById(R.id.tv_quyu);//区域
        rela_quyuSelect = (RelativeLayout) findViewById(R.id.rela_quyuSelect);


        //把键盘回车换行子啊事件拦截掉
        edit_addr.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an action that carries an Enter key event is marked handled, which keeps
                // the key from reaching the address field; actions with a null event return false
                // and keep their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });


        // Watches the age field so that a lone leading zero is removed as soon as it is typed.
        edit_baoage.addTextChangedListener(mTextWatcher);


        //性别的radirogourp
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps the checked button to the gender code; any other id leaves userSex
                // unchanged.
                if (checkedId == R.id.radio_nan) {
                    userSex = "A";
                } else if (checkedId == R.id.radio_nv) {
                    userSex = "B";
                }

            }
        });
    }


    /**
     * The view model is created on first use and reused afterwards; this activity is both its
     * context and its SynUserInfoPresenter, so the profile arrives through userInfoData.
     */
    public void getInfo() {
        if (synUserInfoViewModel == null) {
            synUserInfoViewModel = new SynUserInfoViewModel(this, this);
        }
        synUserInfoViewModel.SynUserInfo();
    }

    public void KeyBoardCancle() {
        // peekDecorView returns null when the window has no decor yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(mContext.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initOnClickListener() {
        tv_ok.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        rela_quyuSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View source) {
        switch (source.getId()) {
            case R.id.toolbar_back:
                KeyBoardCancle();//软件盘取消
                finish();
                break;
            case R.id.iv_head:
                break;
            case R.id.tv_ok://确定
                KeyBoardCancle();//软件盘取消
                if (!isFastDoubleClick()) {
                    submitInfo();
                }
                break;

            // Opens the region chooser, passing the current codes and names only when all three
            // codes are known; otherwise the intent carries no extras.
            case R.id.rela_quyuSelect://选择区域
                if (!isFastDoubleClick()) {
                    Intent quyu = new Intent(UserInfoActivity.this, ChooseAddrActivity.class);
                    if (!TextUtils.isEmpty(shengCode) && !TextUtils.isEmpty(shiCode) && !TextUtils.isEmpty(quCode)) {
                        quyu.putExtra("shengcode", shengCode);
                        quyu.putExtra("shicode", shiCode);
                        quyu.putExtra("qucode", quCode);
                        quyu.putExtra("shengName", shengname);
                        quyu.putExtra("shiName", shiname);
                        quyu.putExtra("quName", quname);
                    }
                    // The selection comes back in onActivityResult under TAG_QUY.
                    startActivityForResult(quyu, TAG_QUY);

                }
                break;
        }
    }

    private void submitInfo() {
        // Every value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        userName = edit_baoNanme.getText().toString().trim();
        userBirthday = edit_baoage.getText().toString().trim();
        userParent = edit_jiazhangName.getText().toString().trim();
        userAddr = edit_addr.getText().toString().trim();

        // The checks run in this order, and the first failure shows its toast and stops the
        // submit, so only one message appears per tap.
        if (TextUtils.isEmpty(userParent)) {
            ToastUtils.showShort(mContext, "请输入家长昵称");
        } else if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort(mContext, "请输入宝宝姓名");
        } else if (TextUtils.isEmpty(userBirthday)) {
            ToastUtils.showShort(mContext, "请输入宝宝年龄");
        } else if (!TextUtils.isEmpty(userBirthday) && (userBirthday.length() > 2 || Integer.parseInt(userBirthday) > 20)) {
            ToastUtils.showShort(mContext, "请输入正确年龄(1-20)");
        } else if (TextUtils.isEmpty(shengCode) || TextUtils.isEmpty(shiCode) || TextUtils.isEmpty(quCode)) {
            ToastUtils.showShort(mContext, "请选择区域");
        } else if (TextUtils.isEmpty(userAddr)) {
            ToastUtils.showShort(mContext, "请输入地址");
        } else {
            // Created on the first valid submit and reused after that; the activity acts as its
            // UpUserInfoPyPresenter, whose onUpUserInfoSuccess ends the screen.
            if (upUserInfoViewModel == null) {
                upUserInfoViewModel = new UpUserInfoViewModel(this, this, this);
            }
            upUserInfoViewModel.upUserInfo(userSex, userName, userBirthday, userAddr, userParent, shengCode, shiCode, quCode);
        }

    }


    @TargetApi(23)
    public void checkPermission() {
        /**
         * 检查相机和存储权限
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Collects the permissions not yet granted. If none are missing the chooser opens at
            // once; otherwise they are requested, and onRequestPermissionsResult decides.
            ArrayList<String> permissions = new ArrayList<>();

            if (mContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }


            // addPermission returns true when storage is already granted or a rationale is due,
            // and in that case a note is appended to permissionInfo. It can also add the storage
            // permission to the list a second time.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }


            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        SDK_PERMISSION_REQUEST);
            } else {
                choosePhoto();
            }
        } else {
            // Below Android 6.0 permissions are granted at install, so the chooser opens directly.
            choosePhoto();
        }
    }


    /**
     * 点击修改我的头像
     */
    private void choosePhoto() {
        // Builds a full-screen, focusable popup offering camera, gallery or cancel; each choice
        // dismisses it after starting its action.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_pop_chose_phote, null);//添加视图
        //按钮
        TextView take = (TextView) contentView.findViewById(R.id.take);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView local = (TextView) contentView.findViewById(R.id.local);
        LinearLayout content = (LinearLayout) contentView.findViewById(R.id.content);

        window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        View ll_popup = LayoutInflater.from(this).inflate(R.layout.main, null);
        window.showAtLocation(ll_popup, Gravity.BOTTOM, 0, 0);


        //从相册获取
        local.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The gallery intent comes from CropImage, and its result arrives under TAG_LOCAL.
                Intent intent = CropImage.getImageIntent();
                startActivityForResult(intent, TAG_LOCAL);
                window.dismiss();

            }
        });

        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                window.dismiss();
            }
        });

        //拍照
        take.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 意图：相机
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                // With external storage not mounted the capture is abandoned silently and the
                // popup stays open.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }

                // Uses the "photo" folder under the external cache, or under the internal cache if
                // there is none, creating the folder on first use.
                File f = getCacheDir(mContext, "photo");
                if (!f.exists()) {
                    f.mkdirs();
                }
                // The timestamp in the file name gives each capture a file of its own.
                img = new File(f, "IMG" + System.currentTimeMillis() + ".jpg");
                if (!img.exists()) {
                    try {
                        img.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // 图片uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(img));

                // 跳转
                startActivityForResult(intent, TAG_CAMERA);
                window.dismiss();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null camera file is saved; onCreate restores it from the same "img" key.
        if (img != null) {
            outState.putString("img", img.getAbsolutePath());
        }
    }

    private File getCacheDir(Context mContext, String s) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead. The returned child File is not created here.
        File cache = mContext.getExternalCacheDir();
        if (cache == null) {
            cache = mContext.getCacheDir();
        }

        return new File(cache, s);
    }


    ///////////////////////////////////////////////////////////////////////////
    /////选取图片后跳转裁剪=================================================
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                //相机
                case TAG_CAMERA:
                    // The camera result carries no image data of its own; the path comes from the
                    // file named in EXTRA_OUTPUT.
                    path = img.getAbsolutePath();
                    Intent intent1 = new Intent(UserInfoActivity.this, CropHeadIconActivity.class);
                    intent1.putExtra("path", path);
                    startActivityForResult(intent1, TAG_COMPLETE);
                    break;
                case TAG_LOCAL:
                    Uri uri = data.getData();
                    // The gallery returns a URI, which PicHelper turns into a file path for the
                    // crop screen.
                    path = PicHelper.getPath(mContext, uri);
                    Intent intent2 = new Intent(UserInfoActivity.this, CropHeadIconActivity.class);
                    intent2.putExtra("path", path);
                    startActivityForResult(intent2, TAG_COMPLETE);
                    break;

                case TAG_COMPLETE:
                    // The crop screen returns the cropped image as a URI; img is pointed at its
                    // path and the image is shown in the head view.
                    Uri muri = data.getData();
                    img = new File(muri.getPath());
                    Glide.with(mContext).load(muri)
                            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate()
                            .override(600, 200)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIvHead);
                    break;

                // Names and codes are stored whenever the chooser returns data, but the label text
                // and its dark colour change only when all three names are non-empty.
                case TAG_QUY:
                    if (data != null) {
                        Bundle mbundle = data.getExtras();
                        shengname = mbundle.getString("shengname");
                        LogUtils.i("shengname=" + shengname);
                        shiname = mbundle.getString("shiname");
                        quname = mbundle.getString("quname");
                        LogUtils.i("shengname==接收到的是" + shengname);
                        LogUtils.i("shiname==接收到的是" + shiname);
                        LogUtils.i("quname==接收到的是" + quname);
                        shengCode = mbundle.getString("shengcode");
                        shiCode = mbundle.getString("shicode");
                        quCode = mbundle.getString("qucode");
                        if (!TextUtils.isEmpty(shengname) && !TextUtils.isEmpty(shiname) && !TextUtils.isEmpty(quname)) {
                            tv_quyu.setText(shengname + " " + shiname + " " + quname);
                            tv_quyu.setTextColor(Color.parseColor("#333333"));
                        }
                    }

                    break;
            }
        }
    }

    String permissionInfo;

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Returns false only when the permission is missing and no rationale is due, and only in
        // that case appends it to the list; both granted and rationale-due cases return true.
        if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                // The chooser opens only when every requested permission was granted.
                boolean allGranted = grantResults.length > 0;
                // With an empty result array allGranted starts false, so an interrupted request is
                // handled as a denial.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    choosePhoto();
                } else {
                    // A denial only shows this toast pointing to system settings; the chooser is
                    // not opened.
                    ToastUtils.showLong(mContext, "如果您想使用与摄像头有关的功能，请到系统设置中手动开启权限。");
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void userInfoData(LoginInPyBean loginInPyBean) {
        this.loginInPyBean = loginInPyBean;
        // Each field is filled only when the bean value is non-empty and not the literal string
        // "null"; otherwise the field keeps what it had. Phone and school show "无" instead.
        if (this.loginInPyBean != null) {
            if (!TextUtils.isEmpty(this.loginInPyBean.getUserName()) && !this.loginInPyBean.getUserName().equals("null")) {
                edit_baoNanme.setText(this.loginInPyBean.getUserName());
            }

            if (!TextUtils.isEmpty(this.loginInPyBean.getUserParent()) && !this.loginInPyBean.getUserParent().equals("null")) {
                edit_jiazhangName.setText(this.loginInPyBean.getUserParent());
            }

            if (!TextUtils.isEmpty(this.loginInPyBean.getUserAccount()) && !this.loginInPyBean.getUserAccount().equals("null")) {
                edit_phone.setText(this.loginInPyBean.getUserAccount());
            } else {
                edit_phone.setText("无");
            }


            if (!TextUtils.isEmpty(this.loginInPyBean.getUserBirthday()) && !this.loginInPyBean.getUserBirthday().equals("null")) {
                edit_baoage.setText(this.loginInPyBean.getUserBirthday());
            }


            // The stored gender code checks the matching button; any other value leaves the
            // current selection and the default "A".
            if ("A".equals(this.loginInPyBean.getUserSex())) {
                radio_nan.setChecked(true);
            } else if ("B".equals(this.loginInPyBean.getUserSex())) {
                radio_nv.setChecked(true);
            }


            if (!TextUtils.isEmpty(this.loginInPyBean.getUserAddr()) && !this.loginInPyBean.getUserAddr().equals("null")) {
                edit_addr.setText(this.loginInPyBean.getUserAddr());
            }


            // Codes are overwritten only by valid values, so a missing code keeps the earlier
            // value and blocks submission until a region is chosen.
            if (!TextUtils.isEmpty(this.loginInPyBean.getProvinceCode()) && !this.loginInPyBean.getProvinceCode().equals("null")) {
                shengCode = this.loginInPyBean.getProvinceCode();
            }


            if (!TextUtils.isEmpty(this.loginInPyBean.getCityCode()) && !this.loginInPyBean.getCityCode().equals("null")) {
                shiCode = this.loginInPyBean.getCityCode();
            }


            if (!TextUtils.isEmpty(this.loginInPyBean.getZoneCode()) && !this.loginInPyBean.getZoneCode().equals("null")) {
                quCode = this.loginInPyBean.getZoneCode();

            }


            if (!TextUtils.isEmpty(this.loginInPyBean.getCampusName()) && !this.loginInPyBean.getCampusName().equals("null")) {
                edit_xiaoqu.setText(this.loginInPyBean.getCampusName());
            } else {
                edit_xiaoqu.setText("无");
            }

            // Only the province name is checked here; the city and zone names are copied as they
            // come. With no province the label shows the grey "请选择区域" prompt.
            if (!TextUtils.isEmpty(this.loginInPyBean.getProvinceName()) && !this.loginInPyBean.getProvinceName().equals("null")) {

                shengname = this.loginInPyBean.getProvinceName();
                shiname = this.loginInPyBean.getCityName();
                quname = this.loginInPyBean.getZoneName();

                tv_quyu.setText(this.loginInPyBean.getProvinceName() + " " + this.loginInPyBean.getCityName() + " " + this.loginInPyBean.getZoneName());
                tv_quyu.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_quyu.setText("请选择区域");
                tv_quyu.setTextColor(Color.parseColor("#999999"));
            }

        }
    }

    private UpUserInfoViewModel upUserInfoViewModel;

    /**
     * 监听输入框
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            String editable = s.toString();
            //年龄不能以0开头
            if (editable.length() == 1 && editable.equals("0")) {
                s.clear();
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the crop and region screens, and loads
        // the cached image into the head view, with wode_touxiang as placeholder and error image.
        touxiang = ACache.get(mContext).getAsString("touxiang");
        Glide.with(this).load(touxiang)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(200, 200)
                .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang)
                .dontAnimate()
                .into(mIvHead);
    }

    @Override
    public void onUpUserInfoSuccess(boolean isSuccess) {
        // On failure nothing happens here and the screen stays open.
        if (isSuccess) {
            ToastUtils.showShort(mContext, "修改成功");
            finish();
        }
    }
}
