package unnamed;

import android.content.Context;
import android.os.Handler;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * The calendar card's clock. It reads the time every second on the main thread and reports each
 * changed field under the property id that CalendarRowBinding expects.
 */
public class ClockWidget extends BaseObservable {
    static final int HOUR = 2;
    static final int MINUTE = 13;
    static final int SECOND = 14;
    static final int DAY = 15;
    static final int MONTH_NAME = 19;
    static final int DAY_NAME = 17;
    static final int FORMATTED_DATE = 5;

    public int hour;
    public int minute;
    public int second;
    public int day;
    public String monthName;
    /** The weekday. */
    public String dayName;
    /** The lunar date: day/month and the year's stem-branch name. */
    public String formattedDate;

    private LocalDate lunarFor;
    private final Handler handler;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(this, 1000);
        }
    };

    private ClockWidget(Context context) {
        handler = new Handler(context.getMainLooper());
        tick.run();
    }

    public static ClockWidget create(Context context) {
        return new ClockWidget(context);
    }

    private void refresh() {
        LocalDateTime now = LocalDateTime.now();
        if (hour != now.getHourOfDay()) {
            hour = now.getHourOfDay();
            notifyPropertyChanged(HOUR);
        }
        if (minute != now.getMinuteOfHour()) {
            minute = now.getMinuteOfHour();
            notifyPropertyChanged(MINUTE);
        }
        if (second != now.getSecondOfMinute()) {
            second = now.getSecondOfMinute();
            notifyPropertyChanged(SECOND);
        }
        if (!now.monthOfYear().getAsText().equals(monthName)) {
            monthName = now.monthOfYear().getAsText();
            notifyPropertyChanged(MONTH_NAME);
        }
        if (!now.dayOfWeek().getAsText().equals(dayName)) {
            dayName = now.dayOfWeek().getAsText();
            notifyPropertyChanged(DAY_NAME);
        }
        if (day != now.getDayOfMonth()) {
            day = now.getDayOfMonth();
            notifyPropertyChanged(DAY);
        }
        // The lunar date is worked out again only when the solar date changes, however far it moves.
        if (!now.toLocalDate().equals(lunarFor)) {
            lunarFor = now.toLocalDate();
            DayInfo lunar = LunarCalendar.getGanZhi(new CalendarDate(day, now.getMonthOfYear(), now.getYear(), hour));
            formattedDate = lunar.day + "/" + lunar.month + " " + lunar.title;
            notifyPropertyChanged(FORMATTED_DATE);
        }
    }
}
