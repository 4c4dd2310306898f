/*
 * Static coin-rules page built from the activity's layout, inflated without attaching to the
 * container, so the same content can be placed inside another screen as a fragment.
 */
package com.zt.ztwg.studentswork.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseFragment;

/**
 * 金币规则 (the same page as JinBiGuiZeActivity)
 */
public class JinBiGuiZeFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_jin_bi_gui_ze, container, false);
    }
}
