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
}
