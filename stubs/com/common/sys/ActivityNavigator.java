// Stand-in for the maker's com.common.sys.ActivityNavigator: the stack of live activities (the base
// activity adds itself in onCreate and removes itself in onDestroy) and navigation from its top.
package com.common.sys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {
    private static final ActivityNavigator INSTANCE = new ActivityNavigator();
    private static final List<Activity> STACK = new ArrayList<>();
    private static Context appContext;

    public static ActivityNavigator navigator() {
        return INSTANCE;
    }

    public static synchronized void add(Activity activity) {
        appContext = activity.getApplicationContext();
        STACK.remove(activity);
        STACK.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        STACK.remove(activity);
    }

    /** Finishes and forgets every tracked activity. */
    public static void removeAll() {
        finishLast(Integer.MAX_VALUE);
    }

    /** Finishes the n most recently opened activities. */
    public static synchronized void finishLast(int n) {
        for (int i = 0; i < n && !STACK.isEmpty(); i++) {
            STACK.remove(STACK.size() - 1).finish();
        }
    }

    public static void finishLastTwo() {
        finishLast(2);
    }

    private static synchronized Activity top() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    public void navigateTo(Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        navigateTo(cls, intent);
    }

    public void navigateTo(Class<? extends Activity> cls, Intent intent) {
        Activity top = top();
        if (top != null) {
            top.startActivity(intent.setClass(top, cls));
        } else {
            appContext.startActivity(intent.setClass(appContext, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void navigateTo(Class<? extends Activity> cls, int requestCode) {
        Activity top = top();
        if (top != null) {
            top.startActivityForResult(new Intent(top, cls), requestCode);
        } else {
            navigateTo(cls, new Intent());
        }
    }
}
