/*
 * Returns a new list of every table migration: the app table first, then the language table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MigrationList {

    public static List<DbMigration> getAll() {
        List<DbMigration> list = new ArrayList<>();
        list.add(new AppTableMigration());
        list.add(new LanguageTableMigration());
        return list;
    }
}
