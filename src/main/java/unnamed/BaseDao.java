/*
 * Base for DAOs: holds the shared database helper plus the two converters, which subclass
 * constructors must assign before use.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class BaseDao<T> {
    public final AppDatabaseHelper database;
    protected Converter<T, ContentValues> toValues;
    protected Converter<Cursor, T> fromCursor;

    public BaseDao(AppDatabaseHelper database) {
        this.database = database;
    }
}
