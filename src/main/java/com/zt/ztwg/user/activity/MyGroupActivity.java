/*
 * Switches between MyAllTuanFragment and MyTuaningFragment inside the content FrameLayout, driven
 * by a two-button RadioGroup. The all fragment is added when the screen opens. Each later
 * selection recolours the buttons, giving the chosen one app_text_lv and the other app_text_33. It
 * then creates the matching fragment on first use and passes it to addFragment with that
 * fragment's tag. Both fragment instances are kept in fields and reused on every later switch.
 */
package com.zt.ztwg.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.user.fragment.MyAllTuanFragment;
import com.zt.ztwg.user.fragment.MyTuaningFragment;

public class MyGroupActivity extends BaseActivity {
    private RadioGroup rg_btn;
    private RadioButton rb_all;
    private RadioButton rb_Tuaning;
    private FrameLayout content;
    private MyTuaningFragment myTuaningFragment;
    private MyAllTuanFragment myAllTuanFragment;
    /**
     * Tags passed to addFragment to identify each fragment placed in the content container.
     */
    private String TAG_ALL = "TAG_ALL";
    private String TAG_TUANING = "TAG_TUANING";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        getToolBarHelper().setToolbarTitle("我的团");
        setSwipeBackEnable(false);

        initView();
    }

    private void initView() {
        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);
        rb_all = (RadioButton) findViewById(R.id.rb_all);
        rb_Tuaning = (RadioButton) findViewById(R.id.rb_Tuaning);
        content = (FrameLayout) findViewById(R.id.content);
        if (myAllTuanFragment == null) {
            myAllTuanFragment = new MyAllTuanFragment();
        }
        // The first fragment is shown without a check-change event, so no button colours are set
        // here; they change only on the first selection.
        addFragment(R.id.content, myAllTuanFragment, TAG_ALL);
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; each branch sets both buttons' colours
                // so that only the selected one is highlighted.
                if (i == R.id.rb_all) {
                    rb_all.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_Tuaning.setTextColor(getResources().getColor(R.color.app_text_33));
                    if (myAllTuanFragment == null) {
                        myAllTuanFragment = new MyAllTuanFragment();
                    }
                    addFragment(R.id.content, myAllTuanFragment, TAG_ALL);
                }
                if (i == R.id.rb_Tuaning) {
                    rb_Tuaning.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_all.setTextColor(getResources().getColor(R.color.app_text_33));
                    // Built only on the first selection of this tab, then the same instance is
                    // handed to addFragment on every later switch.
                    if (myTuaningFragment == null) {
                        myTuaningFragment = new MyTuaningFragment();
                    }
                    addFragment(R.id.content, myTuaningFragment, TAG_TUANING);
                }
            }
        });

    }
}
