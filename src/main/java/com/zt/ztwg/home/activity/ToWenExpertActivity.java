/*
 * Full-screen entry page with its own back image: tapping the main row opens ExpertShowActivity
 * with fixed extras and closes this page, and the back image just closes it.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.expertzixun.activity.ExpertShowActivity;

public class ToWenExpertActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rela_towen;
    private ImageView toolbar_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ToolBarType.NO leaves out the shared toolbar, which is why the layout's own toolbar_back
        // image is looked up and wired for going back.
        setContentView(R.layout.activity_to_wen_expert, ToolBarType.NO);
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        rela_towen= (RelativeLayout) findViewById(R.id.rela_towen);
        toolbar_back= (ImageView) findViewById(R.id.toolbar_back);
    }
    private void intitOnClickListener() {
        rela_towen.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Passes expertId "D" and position "0" to ExpertShowActivity, then finishes, so
            // pressing back there does not return here. A tap for which isFastDoubleClick reports
            // true is ignored.
            case R.id.rela_towen:
                if(!isFastDoubleClick()) {
                    Intent intent = new Intent(ToWenExpertActivity.this,ExpertShowActivity.class);
                    intent.putExtra("expertId", "D");
                    intent.putExtra("position", "0");
                    mContext.startActivity(intent);
                    finish();
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
