/*
 * Each getter builds a new array on every call, so callers may change theirs freely. Adding or
 * reordering a tab means editing all four arrays at the same position; for example index 2 pairs
 * the homework fragment with the tab_zuoye icons.
 */
package com.zt.ztwg.utils;

import android.content.Context;

import com.zt.ztwg.R;
import com.zt.ztwg.home.fragment.MineNewFragment;
import com.zt.ztwg.home.fragment.ParentsSheQuFragment;
import com.zt.ztwg.home.fragment.VIPFragment;
import com.zt.ztwg.home.fragment.WorkListFragment;

/**
 * HomeActivity的底部tab：首页、会员、作业、我的（文字、图标、选中图标、Fragment按下标对应）
 */
public class TabUtils {

    public TabUtils(Context context) {
    }

    public String[] getTabsText() {
        return new String[]{"首页", "会员", "作业", "我的"};
    }

    /**
     * Returns fragment classes rather than instances, so the caller creates the fragments.
     */
    public Class<?>[] getFragments() {
        return new Class<?>[]{ParentsSheQuFragment.class, VIPFragment.class, WorkListFragment.class, MineNewFragment.class};
    }

    public int[] getTabsImg() {
        return new int[]{R.mipmap.tab_shouye, R.mipmap.tab_huiyuan, R.mipmap.tab_zuoye, R.mipmap.tab_wode};
    }

    public int[] getTabsImgLight() {
        return new int[]{R.mipmap.tab_shouye_light, R.mipmap.tab_huiyuan_light, R.mipmap.tab_zuoye_light, R.mipmap.tab_wode_light};
    }
}
