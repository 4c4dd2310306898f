/*
 * Shows one of two fragments in the content container and switches between them with a radio
 * group. ShouYiFragment is shown first. Each fragment is created the first time its button is
 * picked and the same instance is reused after that. On each switch, the checked button gets the
 * app_text_lv color and the other gets app_text_33.
 */
package com.zt.ztwg.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.user.fragment.ShouYiFragment;
import com.zt.ztwg.user.fragment.ZhiChuFragment;

public class BalanceDetailActivity extends BaseActivity {
    private RadioGroup rg_btn;
    private RadioButton rb_shouyi;
    private RadioButton rb_zhichu;
    private FrameLayout content;
    /**
     * Each fragment has its own tag, and that tag is passed to addFragment with it, so the two
     * fragments are told apart by tag as well as by instance.
     */
    private String TAG_SHOUYI = "TAG_SHOUYI";
    private String TAG_ZHICHU = "TAG_ZHICHU";
    /**
     * Kept in fields for the life of the activity, so switching back to a tab hands addFragment
     * the instance it already had rather than a new one.
     */
    private ShouYiFragment shouYiFragment;//收益
    private ZhiChuFragment zhiChuFragment;//支出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        getToolBarHelper().setToolbarTitle("余额");
        setSwipeBackEnable(false);
        // initView must run after setContentView, because the findViewById calls in it need the
        // inflated layout.
        initView();
    }

    private void initView() {
        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);
        rb_shouyi = (RadioButton) findViewById(R.id.rb_shouyi);
        rb_zhichu = (RadioButton) findViewById(R.id.rb_zhichu);
        content = (FrameLayout) findViewById(R.id.content);

        // The first fragment is added directly rather than through the listener, so the two
        // buttons keep whatever text colors the layout gives them until the first check change.
        if (shouYiFragment == null) {
            shouYiFragment = new ShouYiFragment();
        }
        addFragment(R.id.content, shouYiFragment, TAG_SHOUYI);
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Two separate ifs match the two button ids, so any other checkedId (for example
                // -1 after a cleared check) changes neither the colors nor the fragment.
                if (checkedId == R.id.rb_shouyi) {
                    rb_shouyi.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_zhichu.setTextColor(getResources().getColor(R.color.app_text_33));
                    if (shouYiFragment == null) {
                        shouYiFragment = new ShouYiFragment();
                    }
                    addFragment(R.id.content, shouYiFragment, TAG_SHOUYI);
                }
                if (checkedId == R.id.rb_zhichu) {
                    rb_zhichu.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_shouyi.setTextColor(getResources().getColor(R.color.app_text_33));
                    // ZhiChuFragment is not built in initView, only here on the first pick of its
                    // button, then reused on later picks.
                    if (zhiChuFragment == null) {
                        zhiChuFragment = new ZhiChuFragment();
                    }
                    addFragment(R.id.content, zhiChuFragment, TAG_ZHICHU);
                }
            }
        });
    }

}
