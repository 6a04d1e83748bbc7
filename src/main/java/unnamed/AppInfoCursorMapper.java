/*
 * Builds an AppEntry from the row the cursor is positioned on, reading eleven columns by their
 * AppInfoContract names. The cursor must already be moved onto a row, and the query must select
 * all of these columns, because each getter is given whatever index getColumnIndex returns.
 */
package unnamed;

import android.database.Cursor;

public class AppInfoCursorMapper implements Converter<Cursor, AppEntry> {
    @Override
    public AppEntry convert(Cursor cursor) {
        AppInfoContract columns = new AppInfoContract();
        return new AppEntry.Builder()
                .setId(cursor.getInt(cursor.getColumnIndex(columns.ID)))
                .setLabel(cursor.getString(cursor.getColumnIndex(columns.LABEL)))
                .setColor(cursor.getInt(cursor.getColumnIndex(columns.COLOR)))
                .setPackageName(cursor.getString(cursor.getColumnIndex(columns.PACKAGE)))
                .setActivityName(cursor.getString(cursor.getColumnIndex(columns.ACTIVITY)))
                .setVersion(cursor.getInt(cursor.getColumnIndex(columns.VERSION)))
                .setFirstInstallTime(cursor.getLong(cursor.getColumnIndex(columns.FIRST_INSTALL_TIME)))
                .setLevel(cursor.getInt(cursor.getColumnIndex(columns.LEVEL)))
                .setOpened(cursor.getInt(cursor.getColumnIndex(columns.OPENED)))
                .setCreatedAt(cursor.getString(cursor.getColumnIndex(columns.CREATED_AT)))
                .setUpdatedAt(cursor.getString(cursor.getColumnIndex(columns.UPDATED_AT)))
                .build();
    }
}
