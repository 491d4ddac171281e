/*
 * Names the zodiac animal of a year and hides the soft keyboard for a field.
 */
package com.lantavan.analysis.master.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    private static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

    /** The animal of a Gregorian year (1900 was a year of the rat). */
    public static String getZodiac(int year) {
        // The double modulo keeps years before 1900 in range: for 1899, (-1 % 12 + 12) % 12 = 11,
        // the last animal, and 1904 gives index 4.
        return String.valueOf(ZODIAC.charAt(((year - 1900) % 12 + 12) % 12));
    }

    public static void hideSoftInput(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
