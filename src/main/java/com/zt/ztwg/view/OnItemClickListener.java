package com.zt.ztwg.view;

/**
 * AlertView's callback: o is the AlertView, position the index of the pressed button.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
