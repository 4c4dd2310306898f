/*
 * Keeps a phone-number field grouped 3-4-4. After each edit the watcher strips every space and
 * rebuilds the text with a space before the fourth and eighth digit. It writes the result back
 * only when it differs, then puts the cursor after the same number of digits it followed before.
 */
package com.zt.ztwg.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Phone-number input that shows the digits grouped 3-4-4 with spaces ("138 1234 5678"); callers
 * remove the spaces from getText().
 */
public class ContentWithSpaceEditText extends EditText {

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Thirteen is eleven digits plus the two inserted spaces; setFilters replaces any filters
        // set from XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String digits = s.toString().replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Rewrites only on a difference: the replace below runs this watcher again, and on
                // that pass the text already matches, so the recursion stops.
                if (!formatted.toString().equals(s.toString())) {
                    int cursor = getSelectionEnd();
                    int digitsBefore = s.subSequence(0, cursor).toString().replace(" ", "").length();
                    s.replace(0, s.length(), formatted);
                    // Maps the digit count back to a position: a cursor after 5 digits goes to 5 +
                    // 1 = 6, past the space after "138"; after 8 digits it goes to 8 + 2 = 10.
                    int pos = digitsBefore + (digitsBefore > 7 ? 2 : digitsBefore > 3 ? 1 : 0);
                    setSelection(Math.min(pos, s.length()));
                }
            }
        });
    }
}
