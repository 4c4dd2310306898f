/*
 * Shows a single entry screen whose two images both open WorkListActivity. It inflates
 * fragment_store, tints the status bar white on API 19 and up when the view is built, and tints it
 * again on every show or hide. Taps are filtered through isFastDoubleClick before starting the
 * activity.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.sys.SystemBarTintManager;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.WorkListActivity;

public class WorkListFragment extends BaseFragment implements View.OnClickListener {
    private ImageView image_bg;
    private ImageView ima_into;
    private SystemBarTintManager tintManager;

    @Override
    public void onCreate(
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        // mActivity must be set here because initView builds the tint manager from it.
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }

    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        View inflate = inflater.inflate(R.layout.fragment_store, null);
        initView(inflate);
        return inflate;
    }

    /**
     * The status bar belongs to the activity, so the tint is reapplied on each show or hide, not
     * just once.
     */
    @Override
    public void onHiddenChanged(
            boolean hidden
    ) {
        super.onHiddenChanged(hidden);
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }
    }

    private void initView(View inflate) {

        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }

        image_bg = (ImageView) inflate.findViewById(R.id.image_bg);
        ima_into = (ImageView) inflate.findViewById(R.id.ima_into);
        ima_into.setOnClickListener(this);
        image_bg.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Both ids fall through to one case, so tapping the background or the arrow image does the
        // same thing.
        switch (view.getId()) {
            case R.id.ima_into:
            case R.id.image_bg:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getContext(), WorkListActivity.class);
                    startActivity(intent);
                }

                break;

        }
    }

    /**
     * Framework white colour resource id used by both tint calls.
     */
    @ColorRes
    private int setStatusBarColor() {
        return android.R.color.white;
    }
}
