// Stand-in for the maker's com.common.string.StringUtil: dp to px at the display's density.
package com.common.string;

import android.content.Context;

public class StringUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
