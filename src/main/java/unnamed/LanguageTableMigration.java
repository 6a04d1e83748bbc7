package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class LanguageTableMigration extends DbMigration {
    private LanguageColumns columns;

    public LanguageTableMigration() {
        this.columns = new LanguageColumns();
    }
    @Override
    public void create(SQLiteDatabase database) {
        // The code column is the primary key, so there is one row per language code; active is
        // stored as TEXT.
        database.execSQL(
                "CREATE TABLE " + columns.tableName + "(" +
                        columns.codeColumn + " TEXT PRIMARY KEY," +
                        columns.languageNameColumn + " TEXT," +
                        columns.nativeNameColumn + " TEXT," +
                        columns.activeColumn + " TEXT" +
                        ")"
        );
    }

    @Override
    public void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Upgrade discards every language row and recreates the table empty, so rows must be
        // inserted again.
        database.execSQL("DROP TABLE IF EXISTS " + columns.tableName);
        create(database);
    }

    @Override
    public void downgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }
}
