/*
 * Seeds the app database from a bundled asset when the database file does not exist yet.
 * initialize gets the helper singleton into a shared static field, so it must run before
 * copyFromAssets uses that field. The copy first deletes databases named for earlier versions,
 * then streams the asset to the helper's path. Failures are logged and reported as false.
 */
package unnamed;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseInitializer {
    public static AppDatabaseHelper database;

    public static void initialize(Context context, boolean watchExisting) {
        if (database == null) {
            database = AppDatabaseHelper.getInstance(context);
        }
        // getDatabaseName returns the name given to the helper's constructor, so the check looks
        // for that file.
        if (watchExisting && !context.getDatabasePath(database.getDatabaseName()).exists()) {
            // Opening first lets the helper create the file and its directory, which the asset
            // copy then overwrites. Closing it first keeps no connection on the replaced file.
            database.getReadableDatabase();
            database.close();
            copyFromAssets(context);
        }
    }

    private static boolean copyFromAssets(Context context) {
        try {
            deleteOldDatabases(context);

            // Source is assets/databases/app.example, built from getAssetsFolder and getBaseName.
            InputStream in = context.getAssets().open(database.getAssetsFolder() + "/" + database.getBaseName());
            // The destination is the path the helper's constructor stored, so the copy replaces
            // the file the helper opens.
            String path = database.getDatabasePath();
            OutputStream out = new FileOutputStream(path);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes just read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
            out.close();
            in.close();
            
            Logger.log("Database copied.");
            return true;
        } catch (Exception e) {
            Logger.log(e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    private static void deleteOldDatabases(Context context) {
        try {
            int version = database.getVersion();
            // Deletes base name plus "_" plus each lower version: at version 3 it removes _2 and
            // then _1, and at version 1 it removes nothing.
            while (version > 1) {
                version--;
                context.deleteDatabase(database.getBaseName() + "_" + version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
