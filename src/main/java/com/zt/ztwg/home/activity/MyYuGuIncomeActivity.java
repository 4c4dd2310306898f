/*
 * Shows expected income through four radio buttons, each tied to an incomeType code given to a
 * YuJiIncomeFragment: rb_today A, rb_zhou B, rb_yue C and rb_leiji D. The starting tab comes from
 * the isform extra, and later taps go through the RadioGroup listener. Every selection colors the
 * chosen button app_text_lv and the other three app_text_33. It then builds a new fragment with
 * its code as argument and adds it into content under a tag for that tab.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.fragment.YuJiIncomeFragment;

public class MyYuGuIncomeActivity extends BaseActivity {
    private RadioGroup rg_btn;
    private RadioButton rb_today;
    private RadioButton rb_zhou;
    private RadioButton rb_yue;
    private RadioButton rb_leiji;
    private FrameLayout content;

    private YuJiIncomeFragment yuJiIncomeFragment;

    /**
     * Source marker from the launching intent: "jinri", "benzhou", "benyue" and "mange" select
     * codes A to D, and a null or empty value falls back to A.
     */
    private String isform;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yu_gu_income);
        isform=getIntent().getStringExtra("isform");//来源标示
        getToolBarHelper().setToolbarTitle("我的预计收入");
        setSwipeBackEnable(false);
        initView();
    }

    private void initView(){
        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);
        rb_today = (RadioButton) findViewById(R.id.rb_today);
        rb_zhou = (RadioButton) findViewById(R.id.rb_zhou);
        rb_yue = (RadioButton) findViewById(R.id.rb_yue);
        rb_leiji = (RadioButton) findViewById(R.id.rb_leiji);
        content = (FrameLayout) findViewById(R.id.content);
        // The first tab is checked before the listener is registered below, so setChecked here
        // never reaches onCheckedChanged and the first fragment is added only once, by these
        // branches.
        if(!TextUtils.isEmpty(isform)){
            // String.equals is case-sensitive; a non-empty value other than the four listed checks
            // no button, colors none and adds no fragment.
            if(isform.equals("jinri")){
                rb_today.setChecked(true);
                rb_today.setTextColor(getResources().getColor(R.color.app_text_lv));
                rb_zhou.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_yue.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_leiji.setTextColor(getResources().getColor(R.color.app_text_33));
                Bundle bundle = new Bundle();
                bundle.putString("incomeType", "A");//今日
                // yuJiIncomeFragment is still null during onCreate, so this check creates a fresh
                // fragment just as the other branches do.
                if (yuJiIncomeFragment == null)
                    yuJiIncomeFragment = new YuJiIncomeFragment();
                yuJiIncomeFragment.setArguments(bundle);
                addFragment(R.id.content, yuJiIncomeFragment, "today");
            }else if(isform.equals("benzhou")){
                rb_zhou.setChecked(true);
                // Checking another button in the same RadioGroup already clears rb_today; this
                // call repeats that.
                rb_today.setChecked(false);
                rb_today.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_zhou.setTextColor(getResources().getColor(R.color.app_text_lv));
                rb_yue.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_leiji.setTextColor(getResources().getColor(R.color.app_text_33));
                Bundle bundle = new Bundle();
                bundle.putString("incomeType", "B");//本周
                yuJiIncomeFragment = new YuJiIncomeFragment();
                yuJiIncomeFragment.setArguments(bundle);
                addFragment(R.id.content, yuJiIncomeFragment, "zhou");
            }else if(isform.equals("benyue")){
                rb_yue.setChecked(true);
                rb_today.setChecked(false);
                rb_today.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_zhou.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_yue.setTextColor(getResources().getColor(R.color.app_text_lv));
                rb_leiji.setTextColor(getResources().getColor(R.color.app_text_33));
                Bundle bundle = new Bundle();
                bundle.putString("incomeType", "C");//本月
                yuJiIncomeFragment = new YuJiIncomeFragment();
                yuJiIncomeFragment.setArguments(bundle);
                addFragment(R.id.content, yuJiIncomeFragment, "yue");
            }else if(isform.equals("mange")){
                rb_leiji.setChecked(true);
                rb_today.setChecked(false);
                rb_today.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_zhou.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_yue.setTextColor(getResources().getColor(R.color.app_text_33));
                rb_leiji.setTextColor(getResources().getColor(R.color.app_text_lv));
                Bundle bundle = new Bundle();
                bundle.putString("incomeType", "D");//累计
                yuJiIncomeFragment = new YuJiIncomeFragment();
                yuJiIncomeFragment.setArguments(bundle);
                addFragment(R.id.content, yuJiIncomeFragment, "leiji");
            }
        }else {
            // With no source marker the screen opens on code A, but rb_today is neither checked
            // nor recolored here, so the buttons keep the state and colors from the layout.
            Bundle bundle = new Bundle();
            bundle.putString("incomeType", "A");//今日
            if (yuJiIncomeFragment == null)
                yuJiIncomeFragment = new YuJiIncomeFragment();
            yuJiIncomeFragment.setArguments(bundle);
            addFragment(R.id.content, yuJiIncomeFragment, "today");
        }

        // Each tap creates a new fragment rather than reusing the last one, so arguments are only
        // set on a fragment that has not been added yet.
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Four separate ifs; checkedId matches at most one button id, so at most one
                // branch runs per change.
                if (checkedId == R.id.rb_today) {//今日
                    rb_today.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_zhou.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yue.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_leiji.setTextColor(getResources().getColor(R.color.app_text_33));

                    Bundle bundle = new Bundle();
                    bundle.putString("incomeType", "A");//今日
                    yuJiIncomeFragment = new YuJiIncomeFragment();
                    yuJiIncomeFragment.setArguments(bundle);
                    addFragment(R.id.content, yuJiIncomeFragment, "today");
                }

                if (checkedId == R.id.rb_zhou) {//本周
                    rb_today.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_zhou.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_yue.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_leiji.setTextColor(getResources().getColor(R.color.app_text_33));

                    Bundle bundle = new Bundle();
                    bundle.putString("incomeType", "B");//本周
                    // Example: after opening on today, tapping rb_zhou adds a code B fragment
                    // tagged zhou; tapping rb_today again creates another A fragment instead of
                    // looking up the earlier one by its tag.
                    yuJiIncomeFragment = new YuJiIncomeFragment();
                    yuJiIncomeFragment.setArguments(bundle);
                    addFragment(R.id.content, yuJiIncomeFragment, "zhou");

                }

                if (checkedId == R.id.rb_yue) {//本月
                    rb_today.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_zhou.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yue.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_leiji.setTextColor(getResources().getColor(R.color.app_text_33));

                    Bundle bundle = new Bundle();
                    bundle.putString("incomeType", "C");//本月
                    yuJiIncomeFragment = new YuJiIncomeFragment();
                    yuJiIncomeFragment.setArguments(bundle);
                    addFragment(R.id.content, yuJiIncomeFragment, "yue");

                }

                // Cumulative income uses code D, the same code that the "mange" marker selects at
                // start.
                if (checkedId == R.id.rb_leiji) {//累计
                    rb_today.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_zhou.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_yue.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_leiji.setTextColor(getResources().getColor(R.color.app_text_lv));

                    Bundle bundle = new Bundle();
                    bundle.putString("incomeType", "D");//累计
                    yuJiIncomeFragment = new YuJiIncomeFragment();
                    yuJiIncomeFragment.setArguments(bundle);
                    addFragment(R.id.content, yuJiIncomeFragment, "leiji");
                }
            }
        });
    }
}
