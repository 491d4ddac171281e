/*
 * Opens the SQLite database baby_name.db at version 1, and on the very first open builds it by
 * executing assets/database.sql one statement at a time. getDatabase keeps one shared handle and
 * reopens it if it was closed, while openDatabase makes a separate connection on every call.
 */
package com.lantavan.analysis.master.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's database, created on first use from the shipped script assets/database.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static SQLiteDatabase database;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, "baby_name.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("database.sql")) {
            // The script is split at a semicolon followed by optional whitespace and a newline, so
            // each statement must end its line with ";". A semicolon at a line end inside a
            // literal would split there too.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
            while (scanner.hasNext()) {
                String sql = scanner.next().trim();
                if (!sql.isEmpty()) {
                    db.execSQL(sql);
                }
            }
        } catch (IOException e) {
            // Rethrowing unchecked makes the open fail. SQLiteOpenHelper runs onCreate in a
            // transaction, so the version stays unset and the next open runs the script again.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The shared handle; it stays open. */
    public static synchronized SQLiteDatabase getDatabase(Context context) {
        if (database == null || !database.isOpen()) {
            database = openDatabase(context);
        }
        return database;
    }

    /** A handle of its own, which the caller closes. */
    public static SQLiteDatabase openDatabase(Context context) {
        return new DatabaseHelper(context).getWritableDatabase();
    }
}
