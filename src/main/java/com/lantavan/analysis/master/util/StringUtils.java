/*
 * Tests an EditText for Chinese-only text, a string for blankness, and a full name for a compound
 * surname from COMPOUND_SURNAMES.
 */
package com.lantavan.analysis.master.util;

import android.widget.EditText;

public class StringUtils {
    private static final String[] COMPOUND_SURNAMES = {"欧阳", "司马", "上官", "诸葛", "东方", "皇甫", "尉迟", "公孙",
            "慕容", "长孙", "宇文", "司徒", "夏侯", "轩辕", "令狐", "钟离", "端木", "独孤", "南宫", "西门", "百里", "呼延"};

    /** True when the field holds only Chinese characters. */
    public static boolean isChinese(EditText editText) {
        // Spaces at either end are trimmed first, so " 张三 " passes while an empty field fails.
        return NameValidator.isValid(editText.getText().toString().trim());
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** True when a three-character name starts with a two-character surname. */
    public static boolean fuxing(String name) {
        // Only a name of exactly three characters counts: "欧阳一" is true, while "欧阳" or a
        // four-character name is false.
        if (name == null || name.length() != 3) return false;
        for (String surname : COMPOUND_SURNAMES) {
            if (name.startsWith(surname)) return true;
        }
        return false;
    }
}
