/*
 * Writes and reads rows of saved_names through the shared handle from DatabaseHelper.getDatabase,
 * copying each row to or from a nameBean field by field; nothing here closes that handle.
 */
package com.lantavan.analysis.master.util;

import android.content.Context;
import android.database.Cursor;

import com.lantavan.analysis.master.bean.nameBean;

import java.util.ArrayList;

/**
 * The older screens' saved names: table saved_names of the app's database.
 */
public class DbTools {

    public static void insertSavedName(nameBean bean, Context context) {
        // The values are bound as arguments, so quotes inside a name need no escaping.
        DatabaseHelper.getDatabase(context).execSQL("INSERT INTO saved_names (xingshi, name_, gender_, score_, birth_type, birthday_)"
                + " VALUES (?, ?, ?, ?, ?, ?)", new Object[]{bean.xingshi, bean.name_, bean.gender_, bean.score_,
                bean.birth_type, bean.birthday_});
    }

    public static ArrayList<nameBean> queryAllSavedNames(Context context) {
        ArrayList<nameBean> beans = new ArrayList<>();
        // There is no ORDER BY, so rows come in whatever order SQLite returns, and an empty table
        // gives an empty list. Column indexes 0 to 5 follow the order of the SELECT list.
        Cursor cursor = DatabaseHelper.getDatabase(context).rawQuery(
                "SELECT xingshi, name_, gender_, score_, birth_type, birthday_ FROM saved_names", null);
        while (cursor.moveToNext()) {
            nameBean bean = new nameBean();
            bean.xingshi = cursor.getString(0);
            bean.name_ = cursor.getString(1);
            bean.gender_ = cursor.getString(2);
            bean.score_ = cursor.getInt(3);
            bean.birth_type = cursor.getInt(4);
            bean.birthday_ = cursor.getString(5);
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }

    public static void deleteSavedName(Context context, nameBean bean) {
        // Matches on surname and given name only, so every row with that pair is deleted, whatever
        // its gender or birthday.
        DatabaseHelper.getDatabase(context).delete("saved_names", "xingshi = ? AND name_ = ?",
                new String[]{bean.xingshi, bean.name_});
    }
}
