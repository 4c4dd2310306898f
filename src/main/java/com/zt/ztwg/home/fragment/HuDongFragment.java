/*
 * Inflates fragment_hudong and does nothing more; initView receives the root view but sets nothing
 * up, and onCreate keeps the host as mActivity when it is a BaseActivity.
 */
package com.zt.ztwg.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;

/**
 * 互动fragment
 */
public class HuDongFragment extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hudong, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
    }

}
