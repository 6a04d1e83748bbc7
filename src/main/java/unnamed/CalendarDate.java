package unnamed;

/**
 * A solar date and hour, as LunarCalendar reads it.
 */
public class CalendarDate {
    public int day;
    public int month;
    public int year;
    public int hour;

    public CalendarDate(int day, int month, int year, int hour) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.hour = hour;
    }
}
