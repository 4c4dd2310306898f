package com.zt.testsupport;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric (robolectric.properties names it and its RealTabSpec): Robolectric's ShadowTabHost
 * keeps tabs in a list of its own, adds no indicator views to the TabWidget and ignores clearAllTabs, so the home
 * screen's tabs could neither be clicked nor rebuilt.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its tab specs likewise keep their own indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
