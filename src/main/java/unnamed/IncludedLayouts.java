package unnamed;

/**
 * Layouts included by a bound layout; the calendar row includes none, so it is passed as null.
 */
public class IncludedLayouts {
}
