/*
 * Checks LunarCalendar.getGanZhi against known dates, including a new-year boundary, a leap month
 * and an hour out of range. It also checks the calendar row binding, with the Joda clock fixed to
 * set instants. The @After method puts the Joda clock back on system time, so a fixed instant
 * cannot leak into other tests.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.kicc.tv.launcher.R;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CalendarTest extends TvTestBase {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Formats a DayInfo as "day/month/year", adds " leap " when leapMonth is set, then lists
     * title, subtitle, detail and note. A failing assert shows every field at once.
     */
    private static String lunar(int day, int month, int year, int hour) {
        DayInfo i = LunarCalendar.getGanZhi(new CalendarDate(day, month, year, hour));
        return i.day + "/" + i.month + "/" + i.year + (i.leapMonth ? " leap " : " ") + i.title + ", " + i.subtitle
                + ", " + i.detail + ", " + i.note;
    }

    @Test
    public void lunarDatesAndStemBranchNames() {
        assertEquals("1/1/2024 Giáp Thìn, Bính Dần, Giáp Thìn, Giáp Tí", lunar(10, 2, 2024, 0));
        // The same night an hour before the first case, 23:00 on 9 February 2024, must still fall
        // on day 30 of month 12 of lunar 2023.
        assertEquals("30/12/2023 Quý Mão, Ất Sửu, Quý Mão, Giáp Tí", lunar(9, 2, 2024, 23));
        assertEquals("1/11/2023 Quý Mão, Giáp Tí, Ất Tỵ, Nhâm Ngọ", lunar(13, 12, 2023, 12));
        assertEquals("1/6/2017 Đinh Dậu, Đinh Mùi, Nhâm Ngọ, Quý Mão", lunar(24, 6, 2017, 5));
        // 23 July 2017 repeats lunar 1/6/2017 with the leap flag set, a month after the 24 June
        // case.
        assertEquals("1/6/2017 leap Đinh Dậu, Đinh Mùi, Tân Hợi, Tân Mão", lunar(23, 7, 2017, 5));
        assertEquals("1/7/2017 Đinh Dậu, Mậu Thân, Tân Tỵ, Kỷ Sửu", lunar(22, 8, 2017, 2));
        // Hour 24 is past the last hour of a day, and the note for it is expected to be null.
        assertEquals(null, LunarCalendar.getGanZhi(new CalendarDate(10, 2, 2024, 24)).note);
    }

    @Test
    public void calendarBindingSetsOnlyTheChangedTexts() {
        long millis = new LocalDateTime(2024, 2, 10, 9, 5, 7).toDateTime().getMillis();
        // Fixes the clock at 09:05:07 on 10 February 2024, so the first bind shows seconds "07".
        DateTimeUtils.setCurrentMillisFixed(millis);
        CalendarRowBinding binding = (CalendarRowBinding) BindingInflater.inflate(LayoutInflater.from(app),
                R.layout.row_home_main_calendar, null, false);
        binding.setData(ClockWidget.create(app));
        idle();
        TextView[] others = {binding.timeText, binding.lunarDateText, binding.dateText, binding.dayOfWeekText};
        // Writes a marker into the four texts other than the seconds. After the clock moves one
        // second, only the seconds text should have been set again.
        for (TextView text : others) text.setText("marker");
        DateTimeUtils.setCurrentMillisFixed(millis + 1000);
        idle();
        idle();
        idle();
        assertEquals("08", binding.secondText.getText().toString());
        for (TextView text : others) assertEquals("marker", text.getText().toString());
    }
}
