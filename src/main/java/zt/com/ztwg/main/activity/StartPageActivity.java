/*
 * Runs the entry screen: it plays an animated background, and 1.5 s later slides in the enter
 * button. Tapping enter logs in with the user_name and pwd values cached by an earlier login.
 * isclick is cleared before the request and set back by logInUserInfo or requestError, so only one
 * login can be in flight at a time. A successful login refreshes the cache, registers a push tag
 * and opens HomeActivity. The feedback button asks for storage permissions before opening
 * FeedBackActivity. onResume syncs user info when the user is already logged in, and pressing back
 * twice within 2 s exits.
 */
package zt.com.ztwg.main.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.common.string.LogUtils;
import com.common.sys.ActivityNavigator;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.LogInViewModel;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.studentswork.activity.FeedBackActivity;
import com.zt.ztwg.utils.ToastUtils;

import java.util.HashSet;
import java.util.Set;

import rx.functions.Action1;

import spring.update.UpdateBuilder;
import zt.com.ztwg.R;

public class StartPageActivity extends BaseActivity implements View.OnClickListener,LogInPyPresenter,SynUserInfoPresenter{
    private ImageView btn_into,ima_fankui;
    private ImageView ima_bg;
    private LogInViewModel logInViewModel;
    private SynUserInfoViewModel synUserInfoViewModel;
    private long exitTime;
    private String phone,psd;
    MediaPlayer mMediaPlayer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page, ToolBarType.Home);
        setSwipeBackEnable(false);
        // Starts an update check each time this screen is created.
        UpdateBuilder.create().check(this);
        inintView();
        setOnClickListener();
    }

    private void inintView() {
        // The cached credentials are read only here, in onCreate, and used unchanged by the enter
        // button.
        phone=mACache.getAsString("user_name");
        psd=mACache.getAsString("pwd");
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_btn);
        btn_into= (ImageView) findViewById(R.id.btn_into);
        ima_bg= (ImageView) findViewById(R.id.ima_bg);
        ima_fankui= (ImageView) findViewById(R.id.ima_fankui);

        // Uses the application context for the background load; the 1 passed to
        // GlideDrawableImageViewTarget limits the animation to a single loop.
        Glide.with(getApplicationContext())
                .load(R.mipmap.gif_denglu)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存源资源
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    // Both callbacks return false, so Glide's default handling of errors and
                    // loaded images still applies.
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(ima_bg, 1));

        // Waits 1500 ms after creation before sliding in the enter button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pingyi();
            }
        }, 1500);
    }

    private void setOnClickListener() {
        btn_into.setOnClickListener(this);
        ima_fankui.setOnClickListener(this);
    }
    /**
     * True while no login request started here is waiting for a reply.
     */
    boolean isclick=true;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_into:
                if (isFastDoubleClick()) {
                    break;
                }
                mMediaPlayer.start();
                if (!isclick){
                    break;
                }
                // When isLogIn is false, the tap only plays the sound and no request is sent.
                if (!isLogIn()){
                    break;
                }
                // Cleared before the request so that repeated taps cannot send a second login.
                isclick=false;
                if (logInViewModel == null) {
                    logInViewModel = new LogInViewModel(this, this, this);
                }
                logInViewModel.logIn(phone, psd);
                break;
            case R.id.ima_fankui:
                if (isFastDoubleClick()) {
                    break;
                }
                mMediaPlayer.start();
                RxPermissions rxPermissions = new RxPermissions(this);
                // The callback gets true only when both storage permissions are granted; otherwise
                // a toast asks the user to enable them.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    try {
                                        Intent intent = new Intent(StartPageActivity.this, FeedBackActivity.class);
                                        startActivity(intent);

                                    } catch (SecurityException e) {

                                    }
                                } else {
                                    ToastUtils.showShort(mContext, "请开启相关权限");
                                }
                            }
                        });
                break;

        }
    }

    public void pingyi(){
        // Moves the button from one of its own widths to the right back to its place, over 50 ms;
        // fill-after keeps it at the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, -0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(50);
        translateAnimation.setFillAfter(true);
        btn_into.startAnimation(translateAnimation);
        btn_into.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Held-key repeats are ignored; only the first back event of a press counts.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Pressing back again within 2000 ms exits: presses 1500 ms apart exit, presses 2500
            // ms apart only show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(mContext, "再按一次退出优智滕", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityNavigator.navigator();
                ActivityNavigator.removeAll();
                finish();
            }
            // The back event is always consumed, so the default back handling never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 已登录时同步用户信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Syncs user info only when the user is already logged in.
        if (isLogIn()){
            if (synUserInfoViewModel == null) {
                synUserInfoViewModel = new SynUserInfoViewModel(StartPageActivity.this, this);
            }
            synUserInfoViewModel.SynUserInfo();
        }

    }

    @Override
    public void logInUserInfo(LoginInPyBean data) {
        isclick=true;
        mACache.put("access_token",data.getToken());
        mACache.put("user_name",data.getUserAccount());
        // Writes back the password read from the cache in inintView, since no password is entered
        // on this screen.
        mACache.put("pwd",psd);
        mACache.put("userIdentity",data.getUserIdentity());
        String userseq=data.getUserSeq().replaceAll("-","");
        mACache.put("userseq",userseq);
        Set<String> set=new HashSet<>();
        set.add(userseq);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean=new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction=false;
        tagAliasBean.tags=set;
        tagAliasBean.action=1;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),TagAliasOperatorHelper.sequence,tagAliasBean);
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void userInfoData(LoginInPyBean data) {

    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);
        LogUtils.i("失败，额");
        // Lets the enter button send a login again after a failed request.
        isclick=true;
    }
}
