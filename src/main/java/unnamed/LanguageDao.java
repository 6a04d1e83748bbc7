/*
 * Data access for the language table, with rows mapped to ShortcutInfo by LanguageValuesMapper and
 * LanguageCursorMapper. getLanguages seeds the table from a bundled comma-separated asset when it
 * is empty, then returns every row sorted by native name. The exists checks run their own queries,
 * and update and deactivateOthers call hasCode before writing. All writes run in transactions, but
 * only insertAll closes the connection afterwards; the helper reopens it on the next request.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores languages as ShortcutInfo rows: code, language name, native name and active flag.
 */
public class LanguageDao extends BaseDao<ShortcutInfo> {
    private LanguageColumns columns = new LanguageColumns();

    public LanguageDao(AppDatabaseHelper database) {
        super(database);
        toValues = new LanguageValuesMapper();
        fromCursor = new LanguageCursorMapper();
    }

    public List<ShortcutInfo> getLanguages(Context context) {
        if (!hasLanguages()) {
            try {
                InputStream in = context.getAssets().open("databases/languages.com");
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    for (String line; (line = reader.readLine()) != null; ) {
                        // The limit of 3 keeps any further commas inside the native name:
                        // "en,English,English, US" gives code "en" and native name "English, US".
                        // A line with fewer than two commas throws ArrayIndexOutOfBoundsException,
                        // which the IOException handler below does not catch.
                        String[] fields = line.split(",", 3);
                        // Each line goes through insert, so every language gets its own
                        // transaction and connection close.
                        insert(new ShortcutInfo.Builder()
                                .setCode(fields[0])
                                .setLanguageName(fields[1])
                                .setNativeName(fields[2])
                                .build());
                    }
                } finally {
                    // Closing the underlying stream is enough here, because the reader only wraps
                    // it.
                    in.close();
                }
            } catch (IOException e) {
                // Rows already inserted before an IOException stay in place, and the query below
                // returns them.
                e.printStackTrace();
            }
        }

        // The result comes from query, so it is null if SQLite throws and empty if the table has
        // no rows.
        return query(new SqlQuery() {
            @Override
            public String toSql() {
                return String.format(
                        "SELECT * FROM %s ORDER BY %s ASC",
                        columns.TABLE_NAME,
                        columns.NATIVE_NAME
                );
            }
        });
    }

    public List<ShortcutInfo> query(Query query) {
        // Only SqlQuery is supported: any other Query implementation throws ClassCastException
        // here.
        SqlQuery sqlQuery = (SqlQuery) query;
        SQLiteDatabase db = database.getReadableDatabase();
        List<ShortcutInfo> list = new ArrayList<ShortcutInfo>();
        Cursor cursor = db.rawQuery(sqlQuery.toSql(), new String[0]);
        try {
            // moveToFirst is false on an empty result, which leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor.convert(cursor));
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            // Callers must tell null (SQLite error) apart from an empty list (no rows); the
            // finally block still closes the cursor.
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    public ShortcutInfo findByActive(int active) {
        Cursor cursor = null;
        // The value is formatted into the SQL in quotes, as in ACTIVE = '1'. With LIMIT 1 and no
        // ORDER BY, any one of several matching rows may be returned.
        String sql = String.format(
                "SELECT * FROM %s WHERE %s = '%s' LIMIT 1",
                columns.TABLE_NAME,
                columns.ACTIVE,
                active
        );

        SQLiteDatabase db = database.getReadableDatabase();
        cursor = db.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                return fromCursor.convert(cursor);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Returns null when no row matches or SQLite throws; LanguageManager.getActiveCode calls
        // getCode on this result.
        return null;
    }

    public boolean hasLanguages() {
        Cursor cursor = null;
        String sql = String.format(
                "SELECT * FROM %s",
                columns.TABLE_NAME
        );

        SQLiteDatabase db = database.getReadableDatabase();
        cursor = db.rawQuery(sql, null);
        try {
            // One row is enough; the cursor is closed in finally even when this returns early.
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return false;
    }

    public boolean insertAll(Iterable<ShortcutInfo> languages) {
        SQLiteDatabase db = database.getWritableDatabase();

        boolean success;

        // All values go in one transaction. SQLiteDatabase.insert reports a failed row by
        // returning -1 rather than throwing, so such a row does not set success to false.
        db.beginTransaction();
        try {
            for (ShortcutInfo language : languages) {
                ContentValues values = toValues.convert(language);
                db.insert(columns.TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
            success = true;
        } catch (SQLiteException e) {
            e.printStackTrace();
            success = false;
        } finally {
            db.endTransaction();
            // Runs on success and on failure, after the transaction has ended; the next
            // getWritableDatabase call opens a new connection.
            db.close();
        }

        return success;
    }

    public boolean hasCode(String code) {
        Cursor cursor = null;
        String sql = String.format(
                "SELECT * FROM %s WHERE %s = ?",
                columns.TABLE_NAME,
                columns.CODE
        );

        SQLiteDatabase db = database.getReadableDatabase();
        // the code is bound as an argument instead of being pasted into the SQL
        cursor = db.rawQuery(sql, new String[]{String.valueOf(code)});
        try {
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return false;
    }

    public boolean insert(ShortcutInfo language) {
        return insertAll(Collections.singletonList(language));
    }

    public boolean hasActive(int active) {
        Cursor cursor = null;
        // Same quoted-value format as findByActive, but this only reports whether any row matches.
        String sql = String.format(
                "SELECT * FROM %s WHERE %s = '%s'",
                columns.TABLE_NAME,
                columns.ACTIVE,
                active
        );

        SQLiteDatabase db = database.getReadableDatabase();
        cursor = db.rawQuery(sql, null);
        try {
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Rewrites the row with the language's code, and only if that row exists. Returns false when
     * it does not or when SQLite throws. Every mapped column is overwritten, including ACTIVE.
     */
    public boolean update(ShortcutInfo language) {
        boolean success = false;
        if (hasCode(language.getCode())) {
            SQLiteDatabase db = database.getWritableDatabase();

            db.beginTransaction();
            try {
                ContentValues values = toValues.convert(language);
                // The WHERE clause matches on code, so CODE itself is rewritten with the same
                // value.
                db.update(
                        columns.TABLE_NAME,
                        values,
                        columns.CODE + " = ?",
                        new String[]{language.getCode()}
                );
                db.setTransactionSuccessful();
                success = true;
            } catch (SQLiteException e) {
                e.printStackTrace();
                success = false;
            } finally {
                // Unlike insertAll, this leaves the connection open.
                db.endTransaction();
            }
        }
        return success;
    }

    /**
     * If the language's code is stored, sets ACTIVE to 0 on every row with a different code and
     * leaves that row itself unchanged. With rows en active and vi inactive, passing vi clears en
     * and returns true. An unknown code changes nothing and returns false.
     */
    public boolean deactivateOthers(ShortcutInfo language) {
        boolean success = false;
        if (hasCode(language.getCode())) {
            SQLiteDatabase db = database.getWritableDatabase();

            db.beginTransaction();
            try {
                ContentValues values = new InactiveLanguageValuesMapper().convert(language);
                db.update(
                        columns.TABLE_NAME,
                        values,
                        columns.CODE + " <> ?",
                        new String[]{language.getCode()}
                );
                db.setTransactionSuccessful();
                success = true;
            } catch (SQLiteException e) {
                e.printStackTrace();
                success = false;
            } finally {
                db.endTransaction();
            }
        }
        return success;
    }
}
