package unnamed;

import android.content.ContentValues;

/**
 * Must stay the exact reverse of LanguageCursorMapper: code to CODE, language name to
 * LANGUAGE_NAME, native name to NATIVE_NAME, active to ACTIVE.
 */
public class LanguageValuesMapper implements Converter<ShortcutInfo, ContentValues> {
    @Override
    public ContentValues convert(ShortcutInfo language) {
        LanguageColumns columns = new LanguageColumns();
        ContentValues values = new ContentValues();
        values.put(columns.CODE, language.getCode());
        values.put(columns.LANGUAGE_NAME, language.getLanguageName());
        values.put(columns.NATIVE_NAME, language.getNativeName());
        values.put(columns.ACTIVE, language.getActive());
        return values;
    }
}
