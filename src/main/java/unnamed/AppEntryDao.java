package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores AppEntry rows, keyed by activity name. Entries hold the package name in their label (see
 * PackageHelper), so the package lookups below match the label column.
 */
public class AppEntryDao extends BaseDao<AppEntry> {
    private AppInfoContract columns = new AppInfoContract();

    public AppEntryDao(AppDatabaseHelper database) {
        super(database);
        toValues = new AppInfoValuesMapper();
        fromCursor = new AppInfoCursorMapper();
    }

    public boolean insert(AppEntry app) {
        SQLiteDatabase db = database.getWritableDatabase();
        return db.insert(columns.TABLE_NAME, null, toValues.convert(app)) != -1;
    }

    /**
     * Rewrites every mapped column of the row with the entry's activity name.
     */
    public boolean update(AppEntry app) {
        return update(toValues.convert(app), app.getActivityName());
    }

    public boolean updateColor(AppEntry app) {
        ContentValues values = new ContentValues();
        values.put(columns.COLOR, app.getColor());
        return update(values, app.getActivityName());
    }

    private boolean update(ContentValues values, String activityName) {
        SQLiteDatabase db = database.getWritableDatabase();
        return db.update(columns.TABLE_NAME, values, columns.ACTIVITY + " = ?", new String[]{activityName}) > 0;
    }

    public boolean exists(String activityName) {
        return getByActivity(activityName) != null;
    }

    /**
     * Returns null when no row has this activity name.
     */
    public AppEntry getByActivity(String activityName) {
        List<AppEntry> list = query("SELECT * FROM " + columns.TABLE_NAME + " WHERE " + columns.ACTIVITY + " = ? LIMIT 1", activityName);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<AppEntry> getByPackage(String packageName) {
        return query("SELECT * FROM " + columns.TABLE_NAME + " WHERE " + columns.LABEL + " = ?", packageName);
    }

    /**
     * Returns whether any row was deleted.
     */
    public boolean deleteByPackage(String packageName) {
        SQLiteDatabase db = database.getWritableDatabase();
        return db.delete(columns.TABLE_NAME, columns.LABEL + " = ?", new String[]{packageName}) > 0;
    }

    /**
     * Keeps the first row stored for each activity name.
     */
    public void deleteDuplicates() {
        SQLiteDatabase db = database.getWritableDatabase();
        db.delete(columns.TABLE_NAME, columns.ID + " NOT IN (SELECT MIN(" + columns.ID + ") FROM "
                + columns.TABLE_NAME + " GROUP BY " + columns.ACTIVITY + ")", null);
    }

    /**
     * Deletes the rows whose activity is not in the list, given as quoted, comma separated names
     * ("'a.Main','b.Main'"). Each name is bound as a parameter.
     */
    public void deleteNotIn(String activityNames) {
        String[] names = activityNames.split(",");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].substring(1, names[i].length() - 1);
            marks.append(i == 0 ? "?" : ",?");
        }
        SQLiteDatabase db = database.getWritableDatabase();
        db.delete(columns.TABLE_NAME, columns.ACTIVITY + " NOT IN (" + marks + ")", names);
    }

    public List<AppEntry> getAll() {
        return query("SELECT * FROM " + columns.TABLE_NAME);
    }

    /**
     * Sorted by the name that the cards show, which entries hold in packageName.
     */
    public List<AppEntry> getAllSorted() {
        return query("SELECT * FROM " + columns.TABLE_NAME + " ORDER BY " + columns.PACKAGE + " COLLATE NOCASE ASC");
    }

    private List<AppEntry> query(String sql, String... args) {
        SQLiteDatabase db = database.getReadableDatabase();
        List<AppEntry> list = new ArrayList<AppEntry>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor.convert(cursor));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }
}
