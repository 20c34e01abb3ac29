/*
 * Two view helpers: closing the soft keyboard and writing an amount with two decimals into a
 * TextView.
 */
package com.calravo.www.calravo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UiUtils {

    /**
     * Closes the soft keyboard of the activity's window, if open.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies the window's token for the
            // input method manager.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the amount with two decimals (5.5 as "5.50") and returns that text.
     */
    public static String setFormattedText(TextView textView, double amount) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 rounds to
        // "2.68". toPlainString keeps large values free of exponents: 1.0E7 shows as
        // "10000000.00".
        String text = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        textView.setText(text);
        return text;
    }
}
