/*
 * Process-wide SQLiteOpenHelper for the app database file "app.example_1" at schema version 1.
 * Creating, upgrading and downgrading the schema are all handed to the migrations list, in list
 * order. The constructor also stores the file's full path in a static field. DatabaseInitializer
 * uses that path, getAssetsFolder and getBaseName to copy a bundled database into place, and it
 * also counts down from getVersion.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    private static AppDatabaseHelper instance;
    
    /**
     * Static, so the path is visible without an instance; it holds a placeholder until the first
     * instance is constructed.
     */
    private static String dbPath = " ";

    private AppDatabaseHelper(Context context) {
        super(context,
                "app.example_1",
                null,
                1);
        this.context = context;
        // Field initializers run before the constructor body, so this assignment replaces the
        // empty list made at the field declaration.
        this.migrations = MigrationList.getAll();

        // The path is resolved from the context, so it points into this app's own databases
        // directory.
        dbPath = this.context.getDatabasePath("app.example_1").getPath();
    }

    /**
     * Synchronized so that two first calls cannot build two helpers; after the first call the
     * context argument is ignored.
     */
    public synchronized static AppDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Kept equal to the version passed to super; deleteOldDatabases counts down from it, and at 1
     * it deletes nothing.
     */
    public int getVersion() {
        return 1;
    }

    public String getBaseName() {
        return "app.example";
    }

    public String getAssetsFolder() {
        return "databases";
    }
    
    public String getDatabasePath() {
    	return dbPath;
    }

    private List<DbMigration> migrations = new ArrayList<DbMigration>();

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // onConfigure runs on each new connection before onCreate or onUpgrade, so foreign keys
        // are enforced during migrations too.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DbMigration migration : migrations) {
            migration.create(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            // Every migration receives both versions and decides for itself whether the step
            // applies to it.
            for (DbMigration migration : migrations) {
                migration.downgrade(db, oldVersion, newVersion);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            for (DbMigration migration : migrations) {
                migration.upgrade(db, oldVersion, newVersion);
            }
        }
    }
}
