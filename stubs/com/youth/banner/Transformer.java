package com.youth.banner;

// Stand-in for banner 1.4.x (com.youth.banner, not served in that API): the page animations the app picks.

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** The plain slide of ViewPager. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
