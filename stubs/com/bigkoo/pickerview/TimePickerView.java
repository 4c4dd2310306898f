/*
 * Opens a centred Dialog holding the platform DatePicker, whereas the library slides a wheel panel
 * up from the bottom of the activity; the listener hears only submit, never cancel or an outside
 * touch.
 */
package com.bigkoo.pickerview;

// Stand-in for Android-PickerView 3.x's TimePickerView (not served): a date dialog (the platform's
// DatePicker between a cancel and a submit button) that hands the picked day to the listener.
// Wheel-only looks (cyclic wheels, centre labels, wheel text sizes) have no DatePicker counterpart.

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {YEAR_MONTH_DAY}

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog dialog;

    private TimePickerView(final Builder b) {
        dialog = new Dialog(b.context);
        final DatePicker picker = new DatePicker(b.context);
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(b.startYear, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(b.endYear, Calendar.DECEMBER, 31);
        picker.setMinDate(start.getTimeInMillis());
        picker.setMaxDate(end.getTimeInMillis());
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        final Button cancel = button(b, b.cancelText, b.cancelColor);
        final Button submit = button(b, b.submitText, b.submitColor);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == submit) {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    // The Date handed over is midnight local time of the picked day, since clear()
                    // leaves hour, minute and second at zero.
                    picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    b.listener.onTimeSelect(picked.getTime(), v);
                }
                dialog.dismiss();
            }
        };
        cancel.setOnClickListener(click);
        submit.setOnClickListener(click);

        LinearLayout bar = new LinearLayout(b.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        // This title always stays blank, because the real Builder's setTitleText has no
        // counterpart here.
        TextView title = new TextView(b.context);
        title.setTextColor(b.titleColor);
        title.setTextSize(b.titleSize);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout content = new LinearLayout(b.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(picker);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
    }

    private static Button button(Builder b, String text, int color) {
        Button button = new Button(b.context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(0);
        return button;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消", submitText = "确定";
        private int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF, titleColor = 0xFF000000;
        private int titleSize = 18;
        private boolean outSideCancelable = true;
        private int startYear = 1900, endYear = 2100;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Only days are picked here. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        /** Wheel text size: a DatePicker has none to set. */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** Wheel looping: a DatePicker has none. */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        /** Wheel centre colour: a DatePicker has none to set. */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Wheel unit labels: a DatePicker has none. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
