package com.zt.ztwg.view;

/**
 * ShoppingSelectView's callback: the chosen spec's name, its id as text, and its index.
 */
public interface OnSelectedListener {
    void onSelected(String title, String value, int id);
}
