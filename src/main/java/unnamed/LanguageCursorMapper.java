/*
 * Used by LanguageDao.query and findByActive. The cursor must be on a row, and the selected
 * columns must include all four.
 */
package unnamed;

import android.database.Cursor;

/**
 * Reads back the four columns LanguageValuesMapper writes.
 */
public class LanguageCursorMapper implements Converter<Cursor, ShortcutInfo> {
    @Override
    public ShortcutInfo convert(Cursor cursor) {
        LanguageColumns columns = new LanguageColumns();
        return new ShortcutInfo.Builder()
                .setCode(cursor.getString(cursor.getColumnIndex(columns.CODE)))
                .setLanguageName(cursor.getString(cursor.getColumnIndex(columns.LANGUAGE_NAME)))
                .setNativeName(cursor.getString(cursor.getColumnIndex(columns.NATIVE_NAME)))
                .setActive(cursor.getInt(cursor.getColumnIndex(columns.ACTIVE)))
                .build();
    }
}
