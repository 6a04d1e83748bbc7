/*
 * Holds a single integer id constant, nested under DataBindingId.
 */
package unnamed;

public final class BindingIds {

  static public final class DataBindingId {
    public static final int dataBinding = 2131689476;
  }
}
