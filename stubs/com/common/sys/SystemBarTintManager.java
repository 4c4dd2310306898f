// Stand-in for the maker's com.common.sys.SystemBarTintManager: the served SystemBarTint library under the
// package the app imports.
package com.common.sys;

import android.app.Activity;

public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
