/*
 * Shows a fixed success layout with no data bound to it, and a click on the close image dismisses
 * it.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.zt.ztwg.R;

public class GetMuYuKeTangOkDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private ImageView ima_close;
    private long lastClickTime;

    /**
     * The dialog style is fixed; only the context comes from the caller.
     */
    public GetMuYuKeTangOkDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_getmuyu_sucess);
        // Touches outside do not close it, but back still does, so the close image and back are
        // the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        initView();
        initOnClickListener();

    }

    private void initView() {
        ima_close = (ImageView) findViewById(R.id.ima_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ima_close:
                dismiss();
                break;
        }
    }

    private void initOnClickListener() {
        ima_close.setOnClickListener(this);
    }

    /**
     * Returns true if the last accepted call was under 1000 ms ago, and records the time only when
     * it returns false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
