/*
 * One-way conversion from one type to another, used by the row and values mappers.
 */
package unnamed;

public interface Converter<From, To> {
    To convert(From argument);
}
