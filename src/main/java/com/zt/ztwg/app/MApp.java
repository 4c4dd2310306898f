package com.zt.ztwg.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.http.okgo.OkGo;
import com.http.okgo.cookie.CookieStore;

/**
 * Application base: holds the cookie store of the network layer and counts the started activities,
 * so that isBackground() tells whether any screen of the app is in front.
 */
public class MApp extends Application {
    private static MApp instance;
    protected CookieStore cookieStore;
    private int startedActivities;

    public static MApp getInstance() {
        return instance;
    }

    public static CookieStore getCookieStore() {
        return instance.cookieStore;
    }

    /**
     * Every request made through OkGo sends and keeps its cookies in this store.
     */
    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        OkGo.setCookieStore(cookieStore);
    }

    /**
     * True while no activity of the app is started (all stopped or none opened yet).
     */
    public boolean isBackground() {
        return startedActivities <= 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setCookieStore(new CookieStore());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
