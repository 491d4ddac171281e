/*
 * Checks a date string strictly against a SimpleDateFormat pattern.
 */
package com.lantavan.analysis.master.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class JudgeDate {

    /** Whether the whole text is a date in the pattern. */
    public static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            // The round trip rejects text the parser still accepts but that differs from the
            // pattern's own output. For example, "2020-1-5" against "yyyy-MM-dd" formats back as
            // "2020-01-05" and fails.
            return format.format(format.parse(text)).equals(text);
        } catch (ParseException e) {
            return false;
        }
    }
}
