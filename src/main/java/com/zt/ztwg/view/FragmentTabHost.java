/*
 * Hosts fragment tabs in the container given to setup, switching by hide and show so tab fragments
 * keep their views. Each TabInfo pairs a tab tag with a fragment class, its arguments and, once
 * created or found by that tag, its fragment. switchTo hides the other visible tab fragments and
 * shows or creates the chosen one in one immediate commit. Switches run only while the view is
 * attached, and setup must come before addTab.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * TabHost whose tabs are fragments in the container given to setup. Unlike the support library's,
 * a tab switch hides the old fragment and shows the new one (created on first use), so the tabs
 * keep their state and get onHiddenChanged; clearAllTabs removes the tab fragments.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Tabs in add order; switchTo takes the last tab whose tag matches.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    private TabInfo mLastTab;
    /**
     * While false, tab changes reach only the outside listener; onAttachedToWindow rebinds
     * fragments by tag and shows the current tab.
     */
    private boolean mAttached;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // The override below stores outside listeners instead, so this registration stays and
        // onTabChanged forwards to them.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // TabHost needs a content view, but the fragment is the real content, so it gets
                // an empty one.
                View v = new View(mContext);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        if (mAttached) {
            // Reuses a fragment the manager already holds under this tag instead of adding a
            // second one.
            info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        }
        mTabs.add(info);
        addTab(tabSpec);
        // after clearAllTabs the host keeps its current index, so re-adding that tab fires no change
        if (mAttached && info.tag.equals(getCurrentTabTag())) {
            switchTo(info.tag);
        }
    }

    @Override
    public void clearAllTabs() {
        super.clearAllTabs();
        FragmentTransaction ft = null;
        for (TabInfo tab : mTabs) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (fragment != null) {
                if (ft == null) {
                    ft = mFragmentManager.beginTransaction();
                }
                ft.remove(fragment);
            }
        }
        if (ft != null) {
            // Commits immediately so the removed tags are free before tabs are re-added, and is
            // allowed even after state save.
            ft.commitNowAllowingStateLoss();
        }
        mTabs.clear();
        mLastTab = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        for (TabInfo tab : mTabs) {
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
        }
        switchTo(getCurrentTabTag());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mAttached) {
            switchTo(tabId);
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private void switchTo(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // An unknown tag, or the tab already shown: nothing to commit.
        if (newTab == null || mLastTab == newTab) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (TabInfo tab : mTabs) {
            // Hides every other visible tab fragment, not only the previous one.
            if (tab != newTab && tab.fragment != null && !tab.fragment.isHidden()) {
                ft.hide(tab.fragment);
            }
        }
        if (newTab.fragment == null) {
            // On the first visit the fragment is added under the tab's tag, which later
            // findFragmentByTag lookups rely on.
            newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
        ft.commitNowAllowingStateLoss();
    }
}
