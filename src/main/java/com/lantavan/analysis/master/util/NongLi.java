/*
 * Reads each name by looking its characters up in MONTHS or DIGITS, where a character's position
 * plus one is its number.
 */
package com.lantavan.analysis.master.util;

/**
 * Lunar month and day names to numbers.
 */
public class NongLi {
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String DIGITS = "一二三四五六七八九十";

    /** "正月" → 1 … "腊月" → 12 (also "十一月", "十二月"). */
    public static int yuefen(String month) {
        String name = month.replace("闰", "").replace("月", "");
        // These are checked before the one-character lookup, which would read only "十" and give
        // 10. The leap marker has already been stripped, and an unknown name gives 0.
        if (name.equals("十一")) return 11;
        if (name.equals("十二")) return 12;
        return MONTHS.indexOf(name.charAt(0)) + 1;
    }

    /** "初一" → 1, "十五" → 15, "廿三" → 23, "三十" → 30. */
    public static int rizi(String day) {
        char first = day.charAt(0);
        int units = DIGITS.indexOf(day.charAt(1)) + 1;
        switch (first) {
            case '初': return units;
            case '十': return 10 + units;
            case '廿': return 20 + units;
            // For example, "二十" is 2 × 10 = 20, and the second character is ignored here. "初十"
            // reaches 10 because "十" is the tenth entry of DIGITS.
            default: return (DIGITS.indexOf(first) + 1) * 10;
        }
    }
}
