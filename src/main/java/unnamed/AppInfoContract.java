package unnamed;

/**
 * Table and column names of the app table, under both spellings that its users read:
 * AppTableMigration's SQL and the mappers.
 */
public class AppInfoContract {
    public final String tableName = "app_info";
    public final String idColumn = "id";
    public final String labelColumn = "label";
    public final String colorColumn = "color";
    public final String packageNameColumn = "package_name";
    public final String activityNameColumn = "activity_name";
    public final String versionColumn = "version";
    public final String firstInstallTimeColumn = "first_install_time";
    public final String levelColumn = "level";
    public final String openedColumn = "opened";
    public final String createdAtColumn = "created_at";
    public final String updatedAtColumn = "updated_at";

    public final String TABLE_NAME = tableName;
    public final String ID = idColumn;
    public final String LAVEL = labelColumn;
    public final String COLOR = colorColumn;
    public final String PACKAGE = packageNameColumn;
    public final String ACTIVITY = activityNameColumn;
    public final String VERSION = versionColumn;
    public final String FIRST_INSTALL_TIME = firstInstallTimeColumn;
    public final String LEVEL = levelColumn;
    public final String OPENED = openedColumn;
    public final String CREATED_AT = createdAtColumn;
    public final String UPDATED_AT = updatedAtColumn;
}
