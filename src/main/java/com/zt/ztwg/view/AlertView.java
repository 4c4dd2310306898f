/*
 * Builds a plain Dialog in the constructor: the title shows only when non-empty, the message hides
 * when empty, and addButton fills the button row, putting a thin divider before every button but
 * the first. Each button closes the dialog and then calls the listener with the position fixed
 * when the button was made. Nothing appears until show is called.
 */
package com.zt.ztwg.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.ztwg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style alert: a title, a message and a row of buttons. The buttons are the cancel text (if
 * any), then the destructive ones, then the others; a press closes the alert and reports the
 * button to the listener: position -1 for cancel, otherwise the index among destructive + others.
 */
public class AlertView {
    public enum Style {
        Alert
    }

    private static final int CANCELPOSITION = -1;

    /**
     * Created once per AlertView; every button dismisses this same dialog.
     */
    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = LayoutInflater.from(context).inflate(R.layout.alert_view, null);
        TextView tvTitle = (TextView) content.findViewById(R.id.alert_title);
        // Visibility is set only for a non-empty title; otherwise the title view keeps the
        // layout's own setting.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        TextView tvMsg = (TextView) content.findViewById(R.id.alert_msg);
        tvMsg.setText(msg);
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);

        // Destructive and other texts share one list, so positions count across both: one
        // destructive and two others get 0, 1 and 2.
        List<String> texts = new ArrayList<>();
        if (destructive != null) {
            for (String s : destructive) texts.add(s);
        }
        if (others != null) {
            for (String s : others) texts.add(s);
        }
        LinearLayout buttons = (LinearLayout) content.findViewById(R.id.alert_buttons);
        // A null cancel adds no cancel button; an empty string still adds one.
        if (cancel != null) {
            addButton(buttons, cancel, CANCELPOSITION, R.color.app_text_66);
        }
        int destructiveCount = destructive == null ? 0 : destructive.length;
        for (int i = 0; i < texts.size(); i++) {
            // Indexes below destructiveCount get the yellow colour; the rest get the other text
            // colour.
            addButton(buttons, texts.get(i), i, i < destructiveCount ? R.color.btn_yellow_bg : R.color.app_text_lv);
        }
        dialog.setContentView(content);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    private void addButton(LinearLayout buttons, String text, final int position, int colorRes) {
        Context context = buttons.getContext();
        // The first button gets no divider; each later one gets a 1-pixel vertical line before it.
        if (buttons.getChildCount() > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(context.getResources().getColor(R.color.app_text_b5b5b5));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees the alert
                // already closing.
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        // Zero width with weight 1 gives every button an equal share of the row.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void show() {
        dialog.show();
    }
}
