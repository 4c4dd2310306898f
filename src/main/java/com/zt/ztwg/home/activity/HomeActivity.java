/*
 * Hosts the app's bottom tab bar, with one fragment per tab, all supplied by `TabUtils`. RxBus
 * events for VIP purchase, logout, and login rebuild the tabs from a fresh `TabUtils` and then
 * select a tab chosen by a key string. Two other events jump to tab 0. A `payvip` intent extra
 * selects tab 3. Tab icons and text colours are restyled on every tab change. A double press of
 * Back within two seconds exits. Every RxBus subscription is collected in one set and cancelled in
 * `onDestroy`.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.common.sys.ActivityNavigator;
import com.common.utils.RxBus;
import com.example.umengshare.LogUtils;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.dialog.LoginDialog;
import com.zt.ztwg.home.fragment.MineFragment;
import com.zt.ztwg.utils.TabUtils;
import com.zt.ztwg.view.FragmentTabHost;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import spring.update.UpdateBuilder;

public class HomeActivity extends BaseActivity implements TabHost.OnTabChangeListener {
    private FragmentTabHost tabHost;
    private String isfom;
    private String formrenwu;
    /**
     * The fragment of the currently selected tab, looked up in `onTabChanged`.
     */
    private Fragment fragment;
    private String ispayvip;
    /**
     * Supplies tab texts, icons, and fragments by index. It is recreated before each event-driven
     * rebuild.
     */
    private TabUtils tabUtils;
    /**
     * Collects every RxBus subscription made in `onCreate`, so that `onDestroy` can cancel them
     * all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_home, ToolBarType.NO);
        UpdateBuilder.create().check(this);
        intinView();

        //购买vip刷新界面
        subscriptions.add(RxBus.get().register2("GOUMAI_VIP", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("购买vip成功")) {
                    tabUtils = new TabUtils(HomeActivity.this);
                    initTab("VIP");
                }
            }
        }));
        //退出登录刷新界面
        subscriptions.add(RxBus.get().register2("LOGOUT_SUCCESS", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("退出登录成功")) {
                    LogUtils.i("退出了么");
                    tabUtils = new TabUtils(HomeActivity.this);
                    initTab("mine");
                }
            }
        }));
        //跳转文章界面
        subscriptions.add(RxBus.get().register2("TODUWENZHANG", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("文章")) {
                    // Switches to the first tab; the question-community event below does the same.
                    tabHost.setCurrentTab(0);
                }
            }
        }));
        subscriptions.add(RxBus.get().register2("WENDASHEQU", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("问答社区")) {
                    tabHost.setCurrentTab(0);
                }
            }
        }));
        //登录成功改变fragment
        subscriptions.add(RxBus.get().register2("LOGIN_SUCCESS", String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String str) {
                // The login event carries a suffix naming the tab to open after the rebuild.
                // Unknown suffixes leave the tabs untouched.
                LogUtils.i("===zhouleme2");
                LogUtils.i("str==" + str);
                if (str.equals("登录成功mine")) {
                    tabUtils = new TabUtils(HomeActivity.this);
                    initTab("mine");
                } else if (str.equals("登录成功VIP")) {
                    tabUtils = new TabUtils(HomeActivity.this);
                    initTab("VIP");
                } else if (str.equals("登录成功shouye")) {
                    tabUtils = new TabUtils(HomeActivity.this);
                    initTab("shouye");
                } else if (str.equals("登录成功zuoye")) {
                    tabUtils = new TabUtils(HomeActivity.this);
                    initTab("zuoye");
                }
            }
        }));
    }


    private void intinView() {
        tabHost = (FragmentTabHost) super.findViewById(android.R.id.tabhost);
        // Setup must run before any `addTab`; it ties the tab host to the fragment manager and to
        // the content container the fragments are shown in.
        tabHost.setup(this, getSupportFragmentManager(), R.id.contentLayout);
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.setOnTabChangedListener(this);
        tabUtils = new TabUtils(this);
        // An empty key builds the tabs without choosing a selection explicitly.
        initTab("");
    }

    /**
     * 创建tab
     *
     * @param mine
     */
    private void initTab(String mine) {
        // Clearing first lets the tabs be rebuilt repeatedly without duplicating them.
        tabHost.clearAllTabs();
        String[] tabsText = tabUtils.getTabsText();
        for (int i = 0; i < tabsText.length; i++) {
            // Each tab's id is its text. `onTabChanged` receives this id and uses it to look up
            // the fragment.
            TabHost.TabSpec tabSepc = tabHost.newTabSpec(tabsText[i]).setIndicator(getTabView(i));
            tabHost.addTab(tabSepc, tabUtils.getFragments()[i], null);
            tabHost.setTag(i);
        }
        // For a logged-out user, tab 1's view gets its own click listener, replacing the tab
        // switch. Tapping it opens the login dialog instead.
        if (!isLogIn()) {
            tabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginDialog dialog = new LoginDialog(mContext);
                    dialog.setIsonClickVip("VIP");
                    dialog.show();
                }
            });
        }
        // Key to tab: `shouye` selects 0, `zuoye` selects 2, and `VIP` and `mine` both select 3.
        // An empty or unknown key keeps the default selection after the rebuild.
        if (!TextUtils.isEmpty(mine)) {
            if (mine.equals("shouye")) {
                tabHost.setCurrentTab(0);
            } else if (mine.equals("VIP")) {
                tabHost.setCurrentTab(3);
            } else if (mine.equals("zuoye")) {
                tabHost.setCurrentTab(2);
            } else if (mine.equals("mine")) {
                tabHost.setCurrentTab(3);

            }
        }
    }

    /**
     * 显示tab的样式
     *
     * @param index
     * @return
     */
    private View getTabView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_tabs, null);
        ImageView iv = (ImageView) view.findViewById(R.id.ivImg);
        TextView tv = (TextView) view.findViewById(R.id.tvTab);
        tv.setText(tabUtils.getTabsText()[index]);
        // Only tab 0 starts highlighted, since it is the one selected right after the tabs are
        // added. `updateTab` restyles all tabs on later changes.
        if (index == 0) {
            tv.setTextColor(this.getApplicationContext().getResources().getColor(
                    R.color.app_buttontext_pressed));
            iv.setImageResource(tabUtils.getTabsImgLight()[index]);
        } else {
            iv.setImageResource(tabUtils.getTabsImg()[index]);
        }

        return view;
    }

    /**
     * Time of the last Back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("zoule");
        // Reads the launch intent on every resume. As long as it carries `payvip`, each resume
        // selects tab 3.
        ispayvip = getIntent().getStringExtra("payvip");
        if ("payvip".equals(ispayvip)) {
            tabHost.setCurrentTab(3);
        }
    }

    /**
     * Set to true when the selected tab's fragment is a `MineFragment`.
     */
    private boolean statusBarIsWhite = false;

    @Override
    public int setStatusBarColor() {
        return statusBarIsWhite ? R.color.app_color_white : R.color.app_color_white;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events from a held key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a press at 0 ms shows the toast. A second press at 1500 ms exits, while one
            // at 2500 ms shows the toast again and restarts the two-second window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(mContext, "再按一次退出优智滕", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityNavigator.navigator();//完全退出
                ActivityNavigator.removeAll();
                finish();
            }
            // The Back key is consumed here, so the default handling never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabChanged(String id) {

        fragment = getSupportFragmentManager().findFragmentByTag(id);
        updateTab();
        statusBarIsWhite = fragment instanceof MineFragment;
    }


    private void updateTab() {
        TabWidget tabWidget = tabHost.getTabWidget();
        // The current tab gets the highlight colour and the light icon; every other tab gets the
        // normal colour and icon, looked up by the same index.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View view = tabWidget.getChildAt(i);
            if (i == tabHost.getCurrentTab()) {
                TextView tv = (TextView) view.findViewById(R.id.tvTab);
                tv.setTextColor(this.getApplicationContext().getResources().getColor(
                        R.color.app_text_lv));
                ImageView iv = (ImageView) view.findViewById(R.id.ivImg);
                iv.setImageResource(tabUtils.getTabsImgLight()[i]);
            } else {
                TextView tv = (TextView) view.findViewById(R.id.tvTab);
                tv.setTextColor(this.getApplicationContext().getResources().getColor(
                        R.color.app_text_33));
                ImageView iv = (ImageView) view.findViewById(R.id.ivImg);
                iv.setImageResource(tabUtils.getTabsImg()[i]);
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.i("home==走了么");
        ispayvip = intent.getStringExtra("payvip");
        // Handles the `payvip` extra of an intent delivered to the running activity, the same way
        // `onResume` handles the launch intent.
        if ("payvip".equals(ispayvip)) {
            tabHost.setCurrentTab(3);
        }
        super.onNewIntent(intent);
    }

    /**
     * Left empty, so a back press that reaches here does nothing. Exiting only goes through the
     * double-press check in `onKeyDown`.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before `super.onDestroy` stops any queued event from touching views of a
        // destroyed activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
