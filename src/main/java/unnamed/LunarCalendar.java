package unnamed;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class LunarCalendar extends LunarCalendar2 {

    private static final String[] STEMS = new String[]{
            "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ", "Canh", "Tân", "Nhâm", "Quý"
    };

    private static final String[] BRANCHES = new String[]{
            "Tí", "Sửu", "Dần", "Mão", "Thìn", "Tỵ", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi"
    };

    /**
     * Builds the lunar date and its stem-branch names for a solar date.
     *
     * @param calendarDate the solar date
     * @return the lunar date information
     */
    public static DayInfo getGanZhi(CalendarDate calendarDate) {
        int day = calendarDate.day, month = calendarDate.month, year = calendarDate.year;
        // Result layout is day, month, year, leap flag.
        int[] lunar = LunarCalculator.computeLunar(day, month, year);
        int lunarDay = lunar[0];
        int lunarMonth = lunar[1];
        int lunarYear = lunar[2];
        boolean leapMonth = (lunar[3] != 0);

        return new DayInfo.Builder()
                .setDay(lunarDay)
                .setMonth(lunarMonth)
                .setYear(lunarYear)
                .setTitle(GanZhiFormatter.yearName(lunarYear))
                .setSubtitle(GanZhiFormatter.monthName(lunarMonth, lunarYear))
                .setDetail(GanZhiFormatter.dayName(calendarDate))
                .setNote(GanZhiFormatter.hourName(calendarDate))
                .setHoliday(leapMonth)
                .build();
    }

    /**
     * Signed day count from the fixed anchor date; earlier dates give negative values.
     */
    private static int daysSinceEpoch(CalendarDate date) {
        LocalDate epoch = new LocalDate(2016, 4, 12);
        LocalDate currentDate = new LocalDate(date.year, date.month, date.day);
        return Days.daysBetween(epoch, currentDate).getDays();
    }

    static final class GanZhiFormatter {
        public static String yearName(int lunarYear) {
            // Java % keeps the sign, so negatives are shifted up. The base year gives Giáp Tí, one
            // year earlier gives -1 and Quý Hợi, forty years later gives Giáp Thìn.
            int k = (lunarYear - 1984) % 10;
            if (k < 0) k += 10;
            int c = (lunarYear - 1984) % 12;
            if (c < 0) c += 12;

            return STEMS[k] + " " + BRANCHES[c];
        }

        private static String monthName(int lunarMonth, int lunarYear) {
            int k = positiveMod(lunarYear * 12 + (lunarMonth + 3), 10) % 10;
            // Month 1 gives branch index 2, Dần; month 11 wraps to 0, Tí.
            int chi = positiveMod(lunarMonth + 1, 12) % 12;

            return STEMS[k] + " " + BRANCHES[chi];
        }

        private static String dayName(CalendarDate calendarDate) {
            // The anchor day gives Giáp Tí, ten days later Giáp Tuất, and the day before gives -1
            // and Quý Hợi.
            int k = (daysSinceEpoch(calendarDate)) % 10;
            if (k < 0) k += 10;
            int c = (daysSinceEpoch(calendarDate)) % 12;
            if (c < 0) c += 12;

            return STEMS[k] + " " + BRANCHES[c];
        }


        private static String hourName(CalendarDate calendarDate) {
            String constructName;

            // day number of the solar date
            int astrologicalDay = (int) toJulianDay(calendarDate.day, calendarDate.month, calendarDate.year);
            int k;
            // Hours outside 0..23 give null.
            if (calendarDate.hour < 0 || calendarDate.hour > 23) {
                constructName = null;
            } else {
                k = ((astrologicalDay * 24 + calendarDate.hour + 1) / 2) % 10;
                // Each branch spans two hours starting at an odd hour: 23 and 0 give Tí, 1 and 2
                // give Sửu.
                int c = (calendarDate.hour + 25) / 2 % 12;
                constructName = STEMS[k] + " " + BRANCHES[c];
            }
            return constructName;
        }
    }

    public static final class LunarCalculator {
        public static int[] computeLunar(int day, int month, int year) {
            return LunarCalendar.solarToLunar(day, month, year);
        }
    }
}
