package unnamed;

import android.content.ContentValues;

/**
 * Must stay the exact reverse of LanguageCursorMapper: title to CODE, icon URL to LANGUAGE_NAME,
 * intent URI to NATIVE_NAME, badge count to ACTIVE.
 */
public class LanguageValuesMapper implements Converter<ShortcutInfo, ContentValues> {
    @Override
    public ContentValues convert(ShortcutInfo language) {
        LanguageColumns columns = new LanguageColumns();
        ContentValues values = new ContentValues();
        values.put(columns.CODE, language.getTitle());
        values.put(columns.LANGUAGE_NAME, language.getIconUrl());
        values.put(columns.NATIVE_NAME, language.getIntentUri());
        values.put(columns.ACTIVE, language.getBadgeCount());
        return values;
    }
}
