package unnamed;

import android.database.Cursor;

/**
 * Reads back the four columns LanguageValuesMapper writes; the active flag returns through the
 * badge count.
 */
public class LanguageCursorMapper implements Converter<Cursor, ShortcutInfo> {
    @Override
    public ShortcutInfo convert(Cursor cursor) {
        LanguageColumns columns = new LanguageColumns();
        return new ShortcutInfo.Builder()
                .setTitle(cursor.getString(cursor.getColumnIndex(columns.CODE)))
                .setIconUrl(cursor.getString(cursor.getColumnIndex(columns.LANGUAGE_NAME)))
                .setIntentUri(cursor.getString(cursor.getColumnIndex(columns.NATIVE_NAME)))
                .setBadgeCount(cursor.getInt(cursor.getColumnIndex(columns.ACTIVE)))
                .build();
    }
}
