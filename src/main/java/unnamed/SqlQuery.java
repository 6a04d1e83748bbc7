package unnamed;

/**
 * A query given as plain SQL.
 */
public interface SqlQuery extends Query {
    String toSql();
}
