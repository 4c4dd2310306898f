/*
 * Base for view models that keeps the current request subscriber and context. It unsubscribes that
 * subscriber when either the view or the whole screen is destroyed, so no results arrive
 * afterwards.
 */
package com.zt.viewmodel;

import android.content.Context;

import rx.Subscriber;

public class BaseViewModel<T> implements BaseListening {

    protected Subscriber<T> mSubscriber;
    protected Context mContext;

    public BaseViewModel() {

    }


    @Override
    public void onDestroyView() {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
    }

    @Override
    public void onResume() {
    }

}
