/*
 * Shows the signed-in child's profile page: coin count, a rank badge with one to three stars,
 * parent nickname, region, campus, name, age and sex, plus buttons that open the edit, settings,
 * growth and coin screens. onCreate inflates the layout, then intitView binds the views, loads the
 * custom font and the shared click sound, and intitOnClickListener wires the clickable views to
 * onClick. Each onResume asks SynUserInfoViewModel to sync user info, with this activity passed as
 * its SynUserInfoPresenter, and the result arrives in userInfoData, which fills the views. The
 * shared MediaPlayer lives from intitView until onDestroy releases it.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.activity.GrowthActivity;
import com.zt.ztwg.studentswork.activity.JInBiActivity;

/**
 * Acts as its own click listener and as the presenter callback for the sync view model, so both
 * view events and sync results land in this one object.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener,SynUserInfoPresenter {

    /**
     * Value views filled by userInfoData; when the matching bean field is empty or the literal
     * text "null", the view keeps whatever text it already had.
     */
    private TextView  tv_quyu ,//区域
            tv_xiaoqu,//学校
            tv_name,//宝贝姓名
            tv_nianling,//年龄
            tv_sex,//性别
            tv_jiazhang_name,//家长姓名
            tv_jinbiCount;//我的金币
    private ImageView ima_settins;//点击设置
    private ImageView ima_back;//返回
    private ImageView ima_touxiang;//头像
    private ImageView ima_bianij;//编辑

    private TextView tv_duanwei;//我的段位

    private ImageView image_duanwei;//段位图标
    /**
     * userInfoData shows one, two or three of these by setting the rest to GONE; star one is
     * visible in every rank.
     */
    private ImageView image_xing1, image_xing2, image_xing3;//段位的星

    private RelativeLayout re_chengzhang;//我的成长轨迹


    private RelativeLayout rela_jinbi;//我的金币

    /**
     * Shared click sound, created once in intitView and replayed with start() on each accepted
     * click; onDestroy releases it and sets it to null.
     */
    MediaPlayer mMediaPlayer;
    /**
     * A fresh player is made for each back press, and its completion listener releases it.
     */
    MediaPlayer backMediaPlayer;

    /**
     * Created lazily on the first onResume and reused on later resumes.
     */
    private SynUserInfoViewModel synUserInfoViewModel;

    /**
     * These views only get the custom typeface in intitView; userInfoData never changes their
     * text.
     */
    private TextView tv_title, tv_baby_name, tv_baby_sex, tv_baby_nianling, tv_nicheng, tv_suozai, tv_xq;//我的家庭标题，宝贝的姓名，宝贝的性别，宝贝的年龄，家长昵称，所在区域，小区校区

    private ImageView img_slingMen;

    /**
     * Last bean handed to userInfoData; it is replaced, possibly with null, on every sync result.
     */
    private LoginInPyBean loginInPyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before intitView, since findViewById only finds views in the
        // inflated layout.
        setContentView(R.layout.activity_user_center_info, ToolBarType.NO);
        //禁止左滑返回
        setSwipeBackEnable(false);

        // Order matters: intitOnClickListener uses the view fields that intitView assigns, and
        // calling it first would hit null fields.
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        // Font loaded once from assets and shared by every text view set below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tongyongziti.ttf");

        // MediaPlayer.create returns an already prepared player, so later clicks can call start()
        // directly.
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);

        ima_bianij = (ImageView) findViewById(R.id.ima_bianij);

        tv_name = (TextView) findViewById(R.id.tv_name);//宝贝姓名
        tv_nianling = (TextView) findViewById(R.id.tv_nianling);//宝贝年龄
        tv_sex = (TextView) findViewById(R.id.tv_sex);//宝贝性别
        tv_jiazhang_name = (TextView) findViewById(R.id.tv_jiazhang_name);//家长昵称
        tv_quyu = (TextView) findViewById(R.id.tv_quyu);//区域
        tv_xiaoqu = (TextView) findViewById(R.id.tv_xiaoqu);//校区
        ima_touxiang = (ImageView) findViewById(R.id.ima_touxiang);//头像
        ima_settins = (ImageView) findViewById(R.id.ima_settins);//设置
        ima_back = (ImageView) findViewById(R.id.ima_back);//返回
        tv_jinbiCount = (TextView) findViewById(R.id.tv_jinbiCount);//金币


        tv_duanwei = (TextView) findViewById(R.id.tv_duanwei);//当前段位
        image_xing1 = (ImageView) findViewById(R.id.image_xing1);//星星1
        image_xing2 = (ImageView) findViewById(R.id.image_xing2);//星星2
        image_xing3 = (ImageView) findViewById(R.id.image_xing3);//星星3
        image_duanwei = (ImageView) findViewById(R.id.image_duanwei);//段位图标

        tv_title = (TextView) findViewById(R.id.tv_title);//我的家庭标题
        tv_baby_name = (TextView) findViewById(R.id.tv_baby_name);//宝贝姓名
        tv_baby_sex = (TextView) findViewById(R.id.tv_baby_sex);//宝贝性别
        tv_baby_nianling = (TextView) findViewById(R.id.tv_baby_nianling);//宝贝年龄
        tv_nicheng = (TextView) findViewById(R.id.tv_nicheng);//家长昵称
        tv_suozai = (TextView) findViewById(R.id.tv_suozai);//所在区域
        tv_xq = (TextView) findViewById(R.id.tv_xq);//小区校区


        img_slingMen = (ImageView) findViewById(R.id.img_slingMen);//右上角性别头像

        re_chengzhang = (RelativeLayout) findViewById(R.id.re_chengzhang);//我的成长轨迹
        rela_jinbi = (RelativeLayout) findViewById(R.id.rela_jinbi);//我的金币

        // Both the label and the value view of each row get the font, so every row renders in one
        // face.
        tv_duanwei.setTypeface(typeface);
        tv_jinbiCount.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_baby_name.setTypeface(typeface);
        tv_name.setTypeface(typeface);

        tv_baby_sex.setTypeface(typeface);
        tv_sex.setTypeface(typeface);

        tv_baby_nianling.setTypeface(typeface);
        tv_nianling.setTypeface(typeface);

        tv_nicheng.setTypeface(typeface);
        tv_jiazhang_name.setTypeface(typeface);

        tv_suozai.setTypeface(typeface);
        tv_quyu.setTypeface(typeface);
        tv_xiaoqu.setTypeface(typeface);
        tv_xq.setTypeface(typeface);

    }

    /**
     * No other view in this class gets this listener, so only these five reach onClick.
     */
    private void intitOnClickListener() {
        ima_bianij.setOnClickListener(this);//编辑
        ima_settins.setOnClickListener(this);//设置
        ima_back.setOnClickListener(this);//返回
        re_chengzhang.setOnClickListener(this);//我的成长轨迹
        rela_jinbi.setOnClickListener(this);//我的金币
    }

    @Override
    public void onClick(View view) {

        // Press effect: shrinks the view to 90% around its center in 200 ms, and fillAfter keeps
        // it at 90% until the release animation runs.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);//动画时长
        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
        // Release effect: grows from 90% back to full size in 100 ms, again held at its end state
        // by fillAfter.
        ScaleAnimation animation2 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(100);//动画时长
        animation2.setFillAfter(true);//设置为true，动画转化结束后被应用
        // Final copies let the anonymous listener start the release animation on the same view
        // that was clicked.
        final View pressedView = view;
        final ScaleAnimation releaseAnimation = animation2;
        // Starting the release in onAnimationEnd plays the two animations back to back, 300 ms in
        // total.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                pressedView.startAnimation(releaseAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });


        // Each branch acts only when isFastDoubleClick() returns false; only edit, settings and
        // back run the scale animation, while growth and coins just play the sound and navigate.
        int id = view.getId();
        if (id == R.id.ima_bianij) {
            if (!isFastDoubleClick()) {
                mMediaPlayer.start();
                //添加动画效果
                ima_bianij.startAnimation(animation);
                // The next screen starts at once, so the animation plays as the transition begins;
                // onResume resyncs when the user comes back from editing.
                startActivity(new Intent(UserCenterActivity.this, EditUserInfoActivity.class));
            }
        } else if (id == R.id.ima_settins) {//设置
            if (!isFastDoubleClick()) {
                mMediaPlayer.start();
                //添加动画效果
                ima_settins.startAnimation(animation);
                startActivity(new Intent(UserCenterActivity.this, SettingsActivity.class));
            }
        } else if (id == R.id.ima_back) {//返回
            if (!isFastDoubleClick()) {
                //播放声音
                backMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
                backMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                backMediaPlayer.start();

                //添加动画效果
                ima_back.startAnimation(animation);

                finish();
            }
        } else if (id == R.id.re_chengzhang) {//我的成长轨迹
            if (!isFastDoubleClick()) {
                mMediaPlayer.start();
                startActivity(new Intent(UserCenterActivity.this, GrowthActivity.class));
            }
        } else if (id == R.id.rela_jinbi) {//我的金币
            if (!isFastDoubleClick()) {
                mMediaPlayer.start();
                startActivity(new Intent(UserCenterActivity.this, JInBiActivity.class));
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Lazy creation keeps one view model for the life of the activity.
        if (null == synUserInfoViewModel) {
            synUserInfoViewModel = new SynUserInfoViewModel(this, this);
        }

        // Runs on every resume, not only the first, so data changed in the edit, growth or coin
        // screens shows when the user returns.
        synUserInfoViewModel.SynUserInfo();//同步用户信息
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaPlayer.create returns null when the player cannot be built, so the field may be
        // null here; clearing it afterwards keeps a released player from being used.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }




    /**
     * Presenter callback from SynUserInfoViewModel; it touches only views bound in intitView,
     * which holds because the view model is first created in onResume, after onCreate.
     */
    @Override
    public void userInfoData(LoginInPyBean loginInPyBean) {
        // Stored before the null test, so a null result clears the field but leaves every view
        // showing its previous text.
        this.loginInPyBean = loginInPyBean;
        if (null != this.loginInPyBean) {
            if (!TextUtils.isEmpty("" + this.loginInPyBean.getUserIntegral())) {
                // The integral value is shown as the coin count.
                tv_jinbiCount.setText("" + this.loginInPyBean.getUserIntegral());
            }


            //设置段位
            if (!TextUtils.isEmpty("" + this.loginInPyBean.getUserGrade())) {
                // Rank mapping: each 20 points adds a star and every 60 points moves up a tier
                // (bronze, silver, gold, platinum, diamond, then strongest king), each tier with
                // its own badge. For example 125 falls in 120..139, giving "黄金1星" with star one
                // visible and stars two and three gone. Values below 20, negatives included, give
                // bronze one star, and 340 or more stays at king three stars.
                int gradeCount = this.loginInPyBean.getUserGrade();
                if (gradeCount < 20) {
                    tv_duanwei.setText("青铜1星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.GONE);
                    image_xing3.setVisibility(View.GONE);

                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_qingtong));
                } else if (20 <= gradeCount && gradeCount <= 39) {

                    tv_duanwei.setText("青铜2星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_qingtong));

                } else if (40 <= gradeCount && gradeCount <= 59) {
                    tv_duanwei.setText("青铜3星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.VISIBLE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_qingtong));
                } else if (60 <= gradeCount && gradeCount <= 79) {
                    tv_duanwei.setText("白银1星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.GONE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_baiying));
                } else if (80 <= gradeCount && gradeCount <= 99) {
                    tv_duanwei.setText("白银2星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_baiying));

                } else if (100 <= gradeCount && gradeCount <= 119) {
                    tv_duanwei.setText("白银3星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.VISIBLE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_baiying));
                } else if (120 <= gradeCount && gradeCount <= 139) {
                    tv_duanwei.setText("黄金1星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.GONE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_huangjing));
                } else if (140 <= gradeCount && gradeCount <= 159) {
                    tv_duanwei.setText("黄金2星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_huangjing));

                } else if (160 <= gradeCount && gradeCount <= 179) {
                    tv_duanwei.setText("黄金3星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.VISIBLE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_huangjing));
                } else if (180 <= gradeCount && gradeCount <= 199) {
                    tv_duanwei.setText("铂金1星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.GONE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_baijing));
                } else if (200 <= gradeCount && gradeCount <= 219) {
                    tv_duanwei.setText("铂金2星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_baijing));

                } else if (220 <= gradeCount && gradeCount <= 239) {
                    tv_duanwei.setText("铂金3星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.VISIBLE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_baijing));
                } else if (240 <= gradeCount && gradeCount <= 259) {
                    tv_duanwei.setText("钻石1星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.GONE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_zuanshi));
                } else if (260 <= gradeCount && gradeCount <= 279) {
                    tv_duanwei.setText("钻石2星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_zuanshi));

                } else if (280 <= gradeCount && gradeCount <= 299) {
                    tv_duanwei.setText("钻石3星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.VISIBLE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_zuanshi));
                } else if (300 <= gradeCount && gradeCount <= 319) {
                    tv_duanwei.setText("最强王者1星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.GONE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_wangzhe));
                } else if (320 <= gradeCount && gradeCount <= 339) {
                    tv_duanwei.setText("最强王者2星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.GONE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_wangzhe));
                } else if (340 <= gradeCount) {
                    tv_duanwei.setText("最强王者3星");
                    image_xing1.setVisibility(View.VISIBLE);
                    image_xing2.setVisibility(View.VISIBLE);
                    image_xing3.setVisibility(View.VISIBLE);
                    image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_wangzhe));
                }
            } else {
                // Default display is bronze one star, the same as the lowest range.
                tv_duanwei.setText("青铜1星");
                image_xing1.setVisibility(View.VISIBLE);
                image_xing2.setVisibility(View.GONE);
                image_xing3.setVisibility(View.GONE);
                image_duanwei.setImageDrawable(getResources().getDrawable(R.mipmap.duanwei_qingtong));
            }


            // Fields are skipped when empty or equal to the literal text "null", so such values
            // never reach the view, which keeps its previous text.
            if (!TextUtils.isEmpty(this.loginInPyBean.getUserParent())&&!this.loginInPyBean.getUserParent().equals("null")) {
                tv_jiazhang_name.setText(this.loginInPyBean.getUserParent());
            }

            // Region is shown only when province, city and zone are all non-empty, joined with
            // single spaces: province P, city C and zone Z give "P C Z". If any part is empty the
            // whole line is left as is.
            if (!TextUtils.isEmpty(this.loginInPyBean.getProvinceName()) &&
                    !TextUtils.isEmpty(this.loginInPyBean.getCityName()) &&
                    !TextUtils.isEmpty(this.loginInPyBean.getZoneName())) {
                tv_quyu.setText(this.loginInPyBean.getProvinceName() + " " +
                        this.loginInPyBean.getCityName() + " " + this.loginInPyBean.getZoneName());
            }
            if (!TextUtils.isEmpty(this.loginInPyBean.getCampusName())&&!this.loginInPyBean.getCampusName().equals("null")) {
                tv_xiaoqu.setText(this.loginInPyBean.getCampusName());
            }

            if (!TextUtils.isEmpty(this.loginInPyBean.getUserName())&&!this.loginInPyBean.getUserName().equals("null")) {
                tv_name.setText(this.loginInPyBean.getUserName());
            }

            if (!TextUtils.isEmpty(this.loginInPyBean.getUserBirthday())&&!this.loginInPyBean.getUserBirthday().equals("null")) {
                // The value is shown with "岁" appended, so a value of 6 displays as "6岁".
                tv_nianling.setText(this.loginInPyBean.getUserBirthday() + "岁");
            }

            // An empty sex falls back to the male avatar with blank text; "A" shows male text and
            // avatar, "B" female; any other value leaves both unchanged.
            if (TextUtils.isEmpty(this.loginInPyBean.getUserSex())) {
                img_slingMen.setImageDrawable(getResources().getDrawable(R.mipmap.user_touxiang_nan));
                tv_sex.setText("");
            } else {
                if (this.loginInPyBean.getUserSex().equals("A")) {
                    tv_sex.setText("男");
                    img_slingMen.setImageDrawable(getResources().getDrawable(R.mipmap.user_touxiang_nan));
                } else if (this.loginInPyBean.getUserSex().equals("B")) {
                    tv_sex.setText("女");
                    img_slingMen.setImageDrawable(getResources().getDrawable(R.mipmap.user_touxiang_nv));
                }
            }

        }
    }
}
