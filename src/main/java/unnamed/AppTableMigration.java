package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates the app info table, with names taken from AppInfoContract.
 */
public class AppTableMigration extends DbMigration {
    private AppInfoContract columns;

    public AppTableMigration() {
        columns = new AppInfoContract();
    }

    @Override
    public void create(SQLiteDatabase database) {
        // IF NOT EXISTS lets upgrade run on a database that already has the table, keeping its
        // rows. AUTOINCREMENT ids are never reused after deletes. Both timestamps default to
        // insert time, and the schema does not refresh updated_at on update.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + columns.TABLE_NAME + "(" +
                        columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        columns.LABEL + " TEXT," +
                        columns.COLOR + " INTEGER," +
                        columns.PACKAGE + " TEXT," +
                        columns.ACTIVITY + " TEXT," +
                        columns.VERSION + " TEXT," +
                        columns.FIRST_INSTALL_TIME + " INTEGER," +
                        columns.LEVEL + " TEXT," +
                        columns.OPENED + " TEXT," +
                        columns.CREATED_AT + " TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP," +
                        columns.UPDATED_AT + " TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP" +
                ")"
        );
    }

    @Override
    public void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        create(database);
    }

    /**
     * Downgrade leaves the schema unchanged.
     */
    @Override
    public void downgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}
}
