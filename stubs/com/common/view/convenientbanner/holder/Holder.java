// Stand-in for the banner library's Holder (the maker's com.common copy): creates a page's view and binds its item.
package com.common.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
