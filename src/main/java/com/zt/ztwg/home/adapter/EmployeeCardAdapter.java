/*
 * Feeds a FragmentPagerAdapter from a caller-supplied list: each page position indexes that list
 * directly and the page count is its size, so list order is page order, and the list is held by
 * reference rather than copied.
 */
package com.zt.ztwg.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through the given fragments, one card each.
 */
public class EmployeeCardAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public EmployeeCardAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
