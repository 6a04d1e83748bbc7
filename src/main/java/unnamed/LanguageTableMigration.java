/*
 * Schema steps for the language table, keyed by language code so each code is stored only once.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class LanguageTableMigration extends DbMigration {
    private LanguageColumns columns;

    public LanguageTableMigration() {
        this.columns = new LanguageColumns();
    }
    @Override
    public void create(SQLiteDatabase database) {
        // There is no IF NOT EXISTS here, so running create on a database that already has the
        // table fails.
        database.execSQL(
                "CREATE TABLE " + columns.TABLE_NAME + "(" +
                        columns.CODE + " TEXT PRIMARY KEY," +
                        columns.LANGUAGE_NAME + " TEXT," +
                        columns.NATIVE_NAME + " TEXT," +
                        columns.ACTIVE + " TEXT" +
                        ")"
        );
    }

    @Override
    public void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Upgrading drops the table, with all its rows, before creating it again.
        database.execSQL("DROP TABLE IF EXISTS " + columns.TABLE_NAME);
        create(database);
    }

    @Override
    public void downgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }
}
