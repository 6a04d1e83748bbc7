/*
 * Names of the language table and its four columns, used to build that table's schema.
 */
package unnamed;

public class LanguageColumns {
    public final String TABLE_NAME = "language";
    public final String CODE = "code";
    public final String LANGUAGE_NAME = "language_name";
    public final String NATIVE_NAME = "native_name";
    public final String ACTIVE = "active";
}
