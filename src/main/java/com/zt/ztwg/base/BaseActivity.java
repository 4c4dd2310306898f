/*
 * Gives each screen a shared setup. onCreate must run before the other helpers, because it sets
 * mContext and mACache, which isLogIn and requestError read. Layouts must go through
 * setContentView, so that ToolBarHelper wraps them and getToolBarHelper stops returning null.
 * Touch dispatch passes each event to the views first and only then checks for swipe-back. The
 * BasePresenter callbacks log each request stage and close the subclass's loading dialog on
 * completion or error, and requestError also decides which message the toast shows.
 */
package com.zt.ztwg.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.ActivityNavigator;
import com.common.sys.SystemUtil;
import com.zt.viewmodel.BasePresenter;
import com.zt.ztwg.R;

/**
 * Base of the app's screens: the toolbar chosen by ToolBarType, the status-bar colour, swipe from
 * the left edge to go back, the double-click guard, the login check and the request callbacks.
 * Each screen is kept on ActivityNavigator's stack from onCreate to onDestroy.
 */
public class BaseActivity extends AppCompatActivity implements BasePresenter {
    /**
     * Set to this in onCreate and later used as the toast context in requestError.
     */
    protected Context mContext;
    //普通缓存
    protected ACache mACache;
    //加载框
    protected Dialog dialog;
    /**
     * Null until setContentView runs; getToolBarHelper returns it as it stands.
     */
    private ToolBarHelper mToolBarHelper;
    private boolean swipeBackEnable = true;
    /**
     * Position of the last ACTION_DOWN, compared with the ACTION_UP position in
     * dispatchTouchEvent.
     */
    private float downX, downY;
    /**
     * Time of the last click that isFastDoubleClick accepted; it starts at 0, so the first call is
     * never rejected.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mACache = ACache.get(this);
        // Paired with remove in onDestroy; a subclass that overrides either method must call super
        // to keep the pair intact.
        ActivityNavigator.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy runs, mirroring the add in onCreate.
        ActivityNavigator.remove(this);
        super.onDestroy();
    }

    /**
     * 默认toolbar
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(layoutResID, ToolBarType.Default);
    }

    public void setContentView(int layoutResID, ToolBarType type) {
        // Each call builds a new helper, so a second setContentView replaces every earlier toolbar
        // reference.
        mToolBarHelper = new ToolBarHelper(this, layoutResID, type);
        super.setContentView(mToolBarHelper.getContentView());
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor returns a resource id, which is resolved to a colour here; this
            // window call exists only from API 21.
            getWindow().setStatusBarColor(getResources().getColor(setStatusBarColor()));
        }
        // From API 23 the light-status-bar flag gives dark icons on the default white bar, so a
        // screen with a dark bar colour should also override isOpendDarkStatusBar to false.
        if (Build.VERSION.SDK_INT >= 23 && isOpendDarkStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public ToolBarHelper getToolBarHelper() {
        return mToolBarHelper;
    }

    /**
     * 状态栏颜色 (a colour resource id)
     */
    public int setStatusBarColor() {
        return R.color.white;
    }

    /**
     * 状态栏深色图标
     */
    protected boolean isOpendDarkStatusBar() {
        return true;
    }

    /**
     * 侧滑返回: a swipe that starts at the left edge and goes right over a third of the width
     * goes back, as the back key does.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first, so child views still receive every event; the swipe check only watches
        // and never consumes the event.
        boolean handled = super.dispatchTouchEvent(ev);
        if (swipeBackEnable) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                float dx = ev.getX() - downX;
                // The edge is 24 dp in pixels, for example 72 px at density 3.0.
                float edge = 24 * getResources().getDisplayMetrics().density;
                // Back fires only when the press began inside the edge, moved right by more than a
                // third of the window width, and moved more across than up or down. For example, a
                // width of 1080 needs dx above 360.
                if (downX < edge && dx > getWindow().getDecorView().getWidth() / 3f && dx > Math.abs(ev.getY() - downY)) {
                    onBackPressed();
                }
            }
        }
        // Returns super's result unchanged, whether or not back was triggered.
        return handled;
    }

    /**
     * 是否快速双击: true when the last accepted click was less than 1000 ms ago.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected taps don't move lastClickTime, so gaps are measured from the last accepted tap.
        // For example, a tap accepted at 5000 ms rejects one at 5600 and accepts one at 6100. A
        // zero or negative gap is accepted.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Logged in means a non-empty access_token in the normal cache.
     */
    public boolean isLogIn() {
        // A missing token and an empty one both count as logged out.
        return !TextUtils.isEmpty(mACache.getAsString("access_token"));
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is already in the container. commitAllowingStateLoss
        // lets it run even after the state is saved, but the change can then be lost on restore.
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void requestStart() {
        LogUtils.e("=========开始请求============");
    }

    @Override
    public void requestComplete() {
        LogUtils.e("=========请求完成============");
        // Dismisses only a dialog that a subclass has assigned and is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestNext(String code) {
        LogUtils.e("=========请求成功============" + code);
    }

    @Override
    public void requestError(String error) {
        LogUtils.e("=========请求异常============" + error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A null or empty error shows no toast, though the dialog has already been dismissed.
        if (!TextUtils.isEmpty(error)) {
            // Without a network, a fixed message replaces whatever text the error carried.
            if (!SystemUtil.isNetworkAvailable(mContext)) {
                error = "网络异常";
            }
            // Only an exact "closed" message is replaced here; when offline, the text was already
            // swapped above, so this check doesn't match.
            if (error.equals("closed")) {
                error = "您当前网络不稳定";
            }
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void logInError() {
        // Only logs; a screen that must react to a failed login overrides this.
        LogUtils.e("=========请求登录异常============");
    }
}
