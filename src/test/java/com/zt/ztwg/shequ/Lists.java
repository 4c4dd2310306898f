/*
 * Laying out at a fixed 1080 by 4000 pixels is what turns rows into views; row and shows both
 * depend on it.
 */
package com.zt.ztwg.shequ;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What these tests read from a list: a row as laid out on a phone-sized screen, and whether some text shows. */
final class Lists {

    private Lists() {
    }

    /**
     * Exact specs make the size independent of content; only rows that fit in 4000 pixels get view
     * holders.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Position counts adapter items, headers included; a row outside the laid-out area has no
        // holder and fails here.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof RecyclerView) {
            // Laying out first makes the list's rows its children, so the loop below can search
            // them.
            laidOut((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
