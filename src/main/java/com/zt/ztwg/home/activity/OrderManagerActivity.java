/*
 * Shows seven radio buttons that each pick an order list. Selecting one highlights its label and
 * hands the matching fragment to addFragment for the R.id.content container. onCreate binds the
 * views, shows the all-orders fragment straight away, then installs one checked-change listener
 * that does all later switching. Each fragment lives in its own field, is created the first time
 * its button is chosen, and is reused on every later choice. Colour and fragment logic live only
 * in that listener, so adding a tab needs a new field, a new button lookup and a new branch there.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.order.fragment.AllOrderFragment;
import com.zt.ztwg.order.fragment.CancelOrderFragment;
import com.zt.ztwg.order.fragment.CompletedOrderFragment;
import com.zt.ztwg.order.fragment.CompletedPayFragment;
import com.zt.ztwg.order.fragment.WaitCompletedFragment;
import com.zt.ztwg.order.fragment.WaitShenHeFragment;
import com.zt.ztwg.order.fragment.WaitingPayFragment;

public class OrderManagerActivity extends BaseActivity {
    private RadioGroup rg_btn;
    /**
     * These field names match the view ids they are bound to in onCreate, re_daiwancheng included,
     * so renaming a field or an id means changing both together.
     */
    private RadioButton rb_quanbu, rb_daipay, re_daiwancheng, rb_wancheng, rb_cancel, rb_yizhifu, rb_daishenhe;
    /**
     * This tag goes with the all-orders fragment. The other six fragments get literal tags in the
     * listener, and all seven tags differ from one another.
     */
    private String TAG_ORDER = "TAG_ORDER";
    /**
     * The fragment fields start as null. Each is filled the first time its button is selected (the
     * all-orders one in onCreate) and then holds one instance for the activity's life. Switching
     * back to a tab therefore passes the same object to addFragment again rather than a new one.
     */
    private AllOrderFragment allOrderFragment;
    private WaitingPayFragment waitingPayFragment;
    private WaitCompletedFragment waitCompletedFragment;
    private CompletedOrderFragment completedOrderFragment;
    private CancelOrderFragment cancelOrderFragment;
    private CompletedPayFragment completedPayFragment;
    private WaitShenHeFragment waitShenHeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        getToolBarHelper().setToolbarTitle("我的订单");
        setSwipeBackEnable(false);
        // These lookups must finish before the listener is set, because every branch writes a
        // colour to all seven buttons and an unassigned one would throw when any tab is chosen.
        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);
        rb_quanbu = (RadioButton) findViewById(R.id.rb_quanbu);
        rb_daipay = (RadioButton) findViewById(R.id.rb_daipay);
        re_daiwancheng = (RadioButton) findViewById(R.id.re_daiwancheng);
        rb_wancheng = (RadioButton) findViewById(R.id.rb_wancheng);
        rb_cancel = (RadioButton) findViewById(R.id.rb_cancel);
        rb_daishenhe = (RadioButton) findViewById(R.id.rb_daishenhe);
        rb_yizhifu = (RadioButton) findViewById(R.id.rb_yizhifu);
        // The all-orders list is added here before any button change happens, so the listener's
        // first branch is not what shows it at start. That branch only runs when the user comes
        // back to that tab.
        if (allOrderFragment == null) {
            allOrderFragment = new AllOrderFragment();
        }
        addFragment(R.id.content, allOrderFragment, TAG_ORDER);
        // RadioGroup calls this only when the checked id changes, so tapping the tab that is
        // already selected does nothing. The ids are distinct, so at most one of the seven if
        // blocks matches a given checkedId. An id that matches none leaves the colours and the
        // content as they were.
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every branch follows one pattern: set app_text_lv on the chosen button and
                // app_text_33 on the six others, then lazily create and add that tab's fragment.
                // For example, choosing rb_daipay after rb_quanbu turns rb_quanbu back to
                // app_text_33 and creates waitingPayFragment only if no earlier visit built it.
                if (checkedId == R.id.rb_quanbu) {
                    rb_quanbu.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_daipay.setTextColor(getResources().getColor(R.color.app_text_33));
                    re_daiwancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_wancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_cancel.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yizhifu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daishenhe.setTextColor(getResources().getColor(R.color.app_text_33));
                    // onCreate has already assigned this field and nothing clears it, so this
                    // branch always reuses the instance that was shown at start.
                    if (allOrderFragment == null) {
                        allOrderFragment = new AllOrderFragment();
                    }
                    addFragment(R.id.content, allOrderFragment, TAG_ORDER);
                }
                if (checkedId == R.id.rb_daipay) {
                    rb_quanbu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daipay.setTextColor(getResources().getColor(R.color.app_text_lv));
                    re_daiwancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_wancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_cancel.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yizhifu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daishenhe.setTextColor(getResources().getColor(R.color.app_text_33));
                    // This fragment is built on the first visit to its tab only; later visits skip
                    // construction and hand the existing instance to addFragment with the same
                    // tag.
                    if (waitingPayFragment == null) {
                        waitingPayFragment = new WaitingPayFragment();
                    }
                    addFragment(R.id.content, waitingPayFragment, "dai");
                }
                if (checkedId == R.id.re_daiwancheng) {
                    rb_quanbu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daipay.setTextColor(getResources().getColor(R.color.app_text_33));
                    re_daiwancheng.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_wancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_cancel.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yizhifu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daishenhe.setTextColor(getResources().getColor(R.color.app_text_33));
                    if (waitCompletedFragment == null) {
                        waitCompletedFragment = new WaitCompletedFragment();
                    }
                    addFragment(R.id.content, waitCompletedFragment, "daiwancheng");
                }
                if (checkedId == R.id.rb_wancheng) {
                    rb_quanbu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daipay.setTextColor(getResources().getColor(R.color.app_text_33));
                    re_daiwancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_wancheng.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_cancel.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yizhifu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daishenhe.setTextColor(getResources().getColor(R.color.app_text_33));
                    if (completedOrderFragment == null) {
                        completedOrderFragment = new CompletedOrderFragment();
                    }
                    addFragment(R.id.content, completedOrderFragment, "wancheng");
                }
                if (checkedId == R.id.rb_cancel) {
                    rb_quanbu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daipay.setTextColor(getResources().getColor(R.color.app_text_33));
                    re_daiwancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_wancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_cancel.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_yizhifu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daishenhe.setTextColor(getResources().getColor(R.color.app_text_33));
                    if (cancelOrderFragment == null) {
                        cancelOrderFragment = new CancelOrderFragment();
                    }
                    addFragment(R.id.content, cancelOrderFragment, "quxiao");
                }
                if (checkedId == R.id.rb_daishenhe) {
                    rb_quanbu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daipay.setTextColor(getResources().getColor(R.color.app_text_33));
                    re_daiwancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_wancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_cancel.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yizhifu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daishenhe.setTextColor(getResources().getColor(R.color.app_text_lv));
                    if (waitShenHeFragment == null) {
                        waitShenHeFragment = new WaitShenHeFragment();
                    }
                    addFragment(R.id.content, waitShenHeFragment, "shenhe");
                }
                // The colour calls here run in a different order from the other branches. That
                // does not matter, because each button still receives exactly one colour in this
                // branch.
                if (checkedId == R.id.rb_yizhifu) {
                    rb_quanbu.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daipay.setTextColor(getResources().getColor(R.color.app_text_33));
                    re_daiwancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_wancheng.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_cancel.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_daishenhe.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yizhifu.setTextColor(getResources().getColor(R.color.app_text_lv));
                    if (completedPayFragment == null) {
                        completedPayFragment = new CompletedPayFragment();
                    }
                    addFragment(R.id.content, completedPayFragment, "yizhifu");
                }
            }
        });
    }
}
