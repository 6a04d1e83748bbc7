/*
 * Contract for one table's schema steps: create on a new database, and upgrade or downgrade
 * between two version numbers.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbMigration {

    public abstract void create(SQLiteDatabase database);

    public abstract void upgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    public abstract void downgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
