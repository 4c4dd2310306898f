/*
 * Homework overview with two tabs, unfinished and completed, chosen through a RadioGroup. The
 * unfinished fragment is shown at start. Each tab change creates that tab's fragment on first use
 * and passes it, with a fixed tag, to BaseActivity's addFragment for the R.id.content container.
 * The back image finishes the screen, and the rules image opens a ZuoyeGuiZeDialog resized to the
 * display.
 */
package com.zt.ztwg.studentswork.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.fragment.CompleteWorkFragment;
import com.zt.ztwg.studentswork.fragment.UnFinishedFragment;
import com.zt.ztwg.studentswork.view.ZuoyeGuiZeDialog;

public class CheckHomeWorkActivity extends BaseActivity implements View.OnClickListener {
    private RadioButton rb_unfinished,rb_complete;
    private RadioGroup rg_workGroup;
    /**
     * Kept in fields so that each fragment is built at most once per activity instance and the
     * same instance is passed to addFragment every time its tab is chosen.
     */
    private UnFinishedFragment unFinishedFragment;
    private CompleteWorkFragment completeWorkFragment;
    /**
     * Fixed tag strings, one per tab, passed to addFragment along with the fragment.
     */
    private String TAG_UNFINISHED = "TAG_UNFINISHED";
    private String TAG_COMPLETE = "TAG_COMPLETE";
    private ImageView image_fanhui,iamge_guize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_home_work, ToolBarType.NO);
        setSwipeBackEnable(false);
        initView();
    }
    private void initView() {
        rb_unfinished = findViewById(R.id.rb_unfinished);
        rb_complete = findViewById(R.id.rb_complete);
        rg_workGroup = findViewById(R.id.rg_workGroup);
        image_fanhui = findViewById(R.id.image_fanhui);
        iamge_guize = findViewById(R.id.iamge_guize);
        image_fanhui.setOnClickListener(this);
        iamge_guize.setOnClickListener(this);
        if (unFinishedFragment == null) {
            unFinishedFragment = new UnFinishedFragment();
        }
        // Added directly here because the listener below is registered afterwards and reacts only
        // to later check changes.
        addFragment(R.id.content, unFinishedFragment, TAG_UNFINISHED);
        rg_workGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // Two separate ifs compare checkedId; any other id, such as -1 when the check is
               // cleared, changes nothing.
               if (checkedId == R.id.rb_unfinished) {
                   if (unFinishedFragment == null) {
                       unFinishedFragment = new UnFinishedFragment();
                   }
                   addFragment(R.id.content, unFinishedFragment, TAG_UNFINISHED);
               }
                if (checkedId == R.id.rb_complete) {
                    if (completeWorkFragment == null) {
                        completeWorkFragment = new CompleteWorkFragment();
                    }
                    addFragment(R.id.content, completeWorkFragment, TAG_COMPLETE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.image_fanhui:
                finish();
                break;
            //规则说明
            case R.id.iamge_guize:
                GuiZeDialog();
                break;
        }
    }

    /**
     * 规则说明
     */
    private void GuiZeDialog() {
        final ZuoyeGuiZeDialog zuoyeGuiZeDialog=new ZuoyeGuiZeDialog(mContext);
        zuoyeGuiZeDialog.show();

        //设置dialog全屏
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = zuoyeGuiZeDialog.getWindow().getAttributes();
        int width = display.getWidth();
        int height = display.getHeight();
        lp.width = width; // 设置宽度
        lp.height = height; // 设置高度
        zuoyeGuiZeDialog.getWindow().setAttributes(lp);
        // The dialog's own close callback dismisses it; the local is final so the anonymous
        // listener can reach it.
        zuoyeGuiZeDialog.setOnOnCloseOnClickListener(new ZuoyeGuiZeDialog.OnCloseOnClickListener() {
            @Override
            public void OnClick(View view) {
                zuoyeGuiZeDialog.dismiss();
            }
        });
    }
}
