// Stand-in for the banner library's OnItemClickListener (the maker's com.common copy): a click on the page of list index position.
package com.common.view.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
