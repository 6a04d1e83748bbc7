package unnamed;

/**
 * Table and column names used by LanguageTableMigration's SQL.
 */
public class LanguageColumns {
    public final String tableName = "language";
    public final String codeColumn = "code";
    public final String languageNameColumn = "language_name";
    public final String nativeNameColumn = "native_name";
    public final String activeColumn = "active";

    // The names that the mappers and LanguageDao read.
    public final String TABLE_NAME = tableName;
    public final String CODE = codeColumn;
    public final String LANGUAGE_NAME = languageNameColumn;
    public final String NATIVE_NAME = nativeNameColumn;
    public final String ACTIVE = activeColumn;
}
