/*
 * Lifecycle callbacks a view model receives from its hosting screen.
 */
package com.zt.viewmodel;

public interface BaseListening {
    void onDestroyView();
    void onDestroy();
    void onResume();
}
