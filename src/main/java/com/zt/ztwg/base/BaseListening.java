/*
 * Lifecycle callbacks for destroy, resume and view destruction.
 */
package com.zt.ztwg.base;

public interface BaseListening {

    void onDestroy();

    void onResume();

    void onDestroyView();

}
