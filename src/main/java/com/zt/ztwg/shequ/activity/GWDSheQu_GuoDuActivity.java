/*
 * A transition screen with two exits that both close it: the back icon just finishes, while the
 * rela_toLook area first posts a "WENDASHEQU" event on the shared RxBus, so any subscriber to that
 * tag can respond as this screen goes away.
 */
package com.zt.ztwg.shequ.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.utils.RxBus;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;

public class GWDSheQu_GuoDuActivity extends BaseActivity implements View.OnClickListener {


    private ImageView toolbar_back;
    private RelativeLayout rela_toLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gwdshe_qu__guo_du, ToolBarType.NO);
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        toolbar_back = findViewById(R.id.toolbar_back);
        rela_toLook = findViewById(R.id.rela_toLook);

        toolbar_back.setOnClickListener(this);
        rela_toLook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.toolbar_back:
                // Taps are ignored whenever the inherited isFastDoubleClick check returns true,
                // here and in the other branch.
                if (!isFastDoubleClick()) {
                    finish();
                }
                break;
            case R.id.rela_toLook:
                if (!isFastDoubleClick()) {
                    RxBus.get().post("WENDASHEQU","问答社区");
                    finish();
                }
                break;
        }
    }
}
