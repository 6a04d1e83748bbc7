/*
 * One process-wide mutable string that any code can read or replace.
 */
package unnamed;

public class SharedText {
    public static String text = "";
}
