/*
 * Builds a horizontal row with one clickable TextView chip per GuiGeBean; setData2 replaces any
 * earlier chips. A tap recolours every chip, the tapped one with app_text_lv and the rest with
 * app_text_33. It then passes the bean's value_name, its value_id as text and its list index to
 * the listener.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.data.home.model.GuiGeBean;
import com.zt.ztwg.R;

import java.util.List;

/**
 * Row of spec chips (规格): one can be chosen; the chosen one is green and reported to the
 * OnSelectedListener.
 */
public class ShoppingSelectView extends LinearLayout {
    private OnSelectedListener mOnSelectedListener;

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public void setData2(final List<GuiGeBean> data) {
        removeAllViews();
        // Converts 8 dp to pixels, e.g. 24 px at density 3; chips get twice that horizontally.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final GuiGeBean bean = data.get(i);
            TextView chip = new TextView(getContext());
            chip.setText(bean.getValue_name());
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(pad * 2, pad, pad * 2, pad);
            chip.setTextColor(getResources().getColor(R.color.app_text_33));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < getChildCount(); j++) {
                        // Casting every child holds only while setData2 is the sole source of
                        // children.
                        TextView other = (TextView) getChildAt(j);
                        other.setTextColor(getResources().getColor(other == v ? R.color.app_text_lv : R.color.app_text_33));
                    }
                    if (mOnSelectedListener != null) {
                        // With no listener set, the colour change still happens and nothing is
                        // reported.
                        mOnSelectedListener.onSelected(bean.getValue_name(), String.valueOf(bean.getValue_id()), position);
                    }
                }
            });
            addView(chip);
        }
    }
}
