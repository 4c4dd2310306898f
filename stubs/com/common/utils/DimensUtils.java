// Stand-in for the maker's com.common.utils.DimensUtils: dp to px at the display's density.
package com.common.utils;

import android.content.Context;

public class DimensUtils {
    public static int dip2px(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
