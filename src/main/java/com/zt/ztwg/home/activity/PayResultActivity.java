/*
 * Shows the outcome of a payment and sends the user to HomeActivity on every exit path. onCreate
 * reads the "isSucess" extra and sets up the success layout. It switches the title, text and image
 * to the failure variant only when the extra equals the failure string. The toolbar back arrow,
 * the order-detail row and the system back key each start HomeActivity and finish this screen.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_result;
    private RelativeLayout tv_orderDetail;
    private ImageView image_state;
    private String isSucess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        isSucess=getIntent().getStringExtra("isSucess");
        getToolBarHelper().setToolbarTitle("支付成功");
        setSwipeBackEnable(false);
        inintView();
        // The literal comes first, so a missing extra (null) does not throw and simply keeps the
        // success display. inintView must already have run, because tv_result and image_state are
        // assigned there.
        if ("失败".equals(isSucess)) {
            getToolBarHelper().setToolbarTitle("支付失败");
            tv_result.setText("支付失败");
            image_state.setImageResource(R.mipmap.daan_cuo);
        }
    }

    private void inintView() {
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_orderDetail = (RelativeLayout) findViewById(R.id.tv_orderDetail);
        image_state = (ImageView) findViewById(R.id.image_state);
        //自定义返回键
        getToolBarHelper().getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayResultActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        tv_orderDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_orderDetail:
                // A tap is acted on only when isFastDoubleClick returns false. The toolbar arrow
                // and the back key have no such check.
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(PayResultActivity.this, HomeActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * This replaces the default back behaviour with the same HomeActivity jump as the toolbar
     * arrow, so the back key does not pop to the previous activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(PayResultActivity.this, HomeActivity.class));
        finish();
    }
}
