package unnamed;

/**
 * A query handed to a DAO's query method.
 */
public interface Query {
}
