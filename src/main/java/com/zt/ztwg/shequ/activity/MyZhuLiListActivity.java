/*
 * Hosts two fragment pages under a radio-button tab bar titled "我的助力". initView adds a
 * MyZhuLiFragment to the content container at start, and the RadioGroup listener then builds a
 * fresh fragment of the chosen kind on each switch, passing it to the inherited addFragment with a
 * fixed tag, and recolours the two buttons so the chosen one uses app_text_lv.
 */
package com.zt.ztwg.shequ.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.fragment.MyZhuLiFragment;
import com.zt.ztwg.home.fragment.MyZhuLiTaRenFragment;

public class MyZhuLiListActivity extends BaseActivity {

    private RadioGroup rg_btn;
    private RadioButton rb_remen;
    private RadioButton rb_zuixin;
    private FrameLayout content;
    private MyZhuLiFragment myZhuLiFragment;
    private MyZhuLiTaRenFragment myZhuLiTaRenFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhu_li_list);
        getToolBarHelper().setToolbarTitle("我的助力");
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);
        rb_remen = (RadioButton) findViewById(R.id.rb_remen);
        rb_zuixin = (RadioButton) findViewById(R.id.rb_zuixin);
        content = (FrameLayout) findViewById(R.id.content);

        myZhuLiFragment=new MyZhuLiFragment();
        // The initial page is added directly, not through the listener, so the button colours come
        // only from the layout until the first switch.
        addFragment(R.id.content,myZhuLiFragment,"zhuli");

        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the checked button's id; an id matching neither button leaves the page and
                // colours unchanged.
                if (i==R.id.rb_remen){
                    rb_remen.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_zuixin.setTextColor(getResources().getColor(R.color.app_text_33));

                    myZhuLiFragment=new MyZhuLiFragment();
                    addFragment(R.id.content,myZhuLiFragment,"zhuli");
                }
                if (i==R.id.rb_zuixin){
                    rb_remen.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_zuixin.setTextColor(getResources().getColor(R.color.app_text_lv));

                    myZhuLiTaRenFragment=new MyZhuLiTaRenFragment();
                    addFragment(R.id.content,myZhuLiTaRenFragment,"zhulitaren");
                }
            }
        });
    }



}
