/*
 * Builds values holding only ACTIVE = 0, whatever the argument is; deactivateOthers uses it to
 * clear the flag on other rows.
 */
package unnamed;

import android.content.ContentValues;

public class InactiveLanguageValuesMapper implements Converter<ShortcutInfo, ContentValues> {
    @Override
    public ContentValues convert(ShortcutInfo language) {
        LanguageColumns columns = new LanguageColumns();
        ContentValues values = new ContentValues();
        values.put(columns.ACTIVE, 0);
        return values;
    }
}
