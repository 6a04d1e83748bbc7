package unnamed;

/**
 * Table and column names of the app table, as AppTableMigration's SQL and the mappers read them.
 */
public class AppInfoContract {
    public final String TABLE_NAME = "app_info";
    public final String ID = "id";
    public final String LABEL = "label";
    public final String COLOR = "color";
    public final String PACKAGE = "package_name";
    public final String ACTIVITY = "activity_name";
    public final String VERSION = "version";
    public final String FIRST_INSTALL_TIME = "first_install_time";
    public final String LEVEL = "level";
    public final String OPENED = "opened";
    public final String CREATED_AT = "created_at";
    public final String UPDATED_AT = "updated_at";
}
