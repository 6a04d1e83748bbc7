/*
 * Turns an AppEntry into ContentValues for writing to the app table. The ID is not put, so the
 * database supplies it. Both timestamps are set to the moment of conversion, so values built for
 * an existing row also overwrite CREATED_AT.
 */
package unnamed;

import android.content.ContentValues;

import java.util.Date;

public class AppInfoValuesMapper implements Converter<AppEntry, ContentValues> {
    @Override
    public ContentValues convert(AppEntry info) {
        AppInfoContract columns = new AppInfoContract();
        ContentValues values = new ContentValues();
        values.put(columns.LABEL, info.getLabel());
        values.put(columns.COLOR, info.getColor());
        values.put(columns.PACKAGE, info.getPackageName());
        values.put(columns.ACTIVITY, info.getActivityName());
        values.put(columns.VERSION, info.getVersion());
        values.put(columns.FIRST_INSTALL_TIME, info.getFirstInstallTime());
        values.put(columns.LEVEL, info.getLevel());
        values.put(columns.OPENED, info.getOpened());
        // Date.toString gives the platform's default text form in the default time zone, not a
        // sortable ISO string.
        values.put(columns.CREATED_AT, new Date().toString());
        values.put(columns.UPDATED_AT, new Date().toString());
        return values;
    }
}
