package unnamed;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Converts solar dates to lunar ones from new moons and the sun's longitude; dates travel as [day,
 * month, year] arrays.
 */
public class LunarCalendar {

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
                .setLeapMonth(leapMonth)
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
            String name;

            // day number of the solar date
            int julianDay = (int) toJulianDay(calendarDate.day, calendarDate.month, calendarDate.year);
            int k;
            // Hours outside 0..23 give null.
            if (calendarDate.hour < 0 || calendarDate.hour > 23) {
                name = null;
            } else {
                k = ((julianDay * 24 + calendarDate.hour + 1) / 2) % 10;
                // Each branch spans two hours starting at an odd hour: 23 and 0 give Tí, 1 and 2
                // give Sửu.
                int c = (calendarDate.hour + 25) / 2 % 12;
                name = STEMS[k] + " " + BRANCHES[c];
            }
            return name;
        }
    }

    public static final class LunarCalculator {
        public static int[] computeLunar(int day, int month, int year) {
            return LunarCalendar.solarToLunar(day, month, year);
        }
    }

    /**
     * tee is a Julian day; returns the sun's true longitude in radians. t is Julian centuries of
     * 36525 days from JD 2451545.0.
     */
    private static double sunTrueLongitude(double tee)
    {

        double t = (tee - 2451545.0) / 36525.0;
        double t2 = t * t;
        double dr = Math.PI / 180.0;
        double t3 = t * t2;
        double m = 357.52910 + 35999.05030 * t - 0.0001559 * t2 - 0.00000048 * t3;  // mean anomaly

        double l0 = 280.46645 + 36000.76983 * t + 0.0003032 * t2;  // mean longitude
        double dl = (1.914600 - 0.004817 * t - 0.000014 * t2) * Math.sin(dr * m);
        dl += (0.019993 - 0.000101 * t) * Math.sin(dr * 2 * m) + 0.000290 * Math.sin(dr * 3 * m);

        double l = l0 + dl;  // true longitude, degrees
        double v = l * dr;
        // For example, 7 rad becomes 7 - 2π ≈ 0.717.
        return v - (2 * Math.PI) * floorToInt(v / (2 * Math.PI));  // Normalize to [0, 2*PI)
    }

    /**
     * Dates up to 14 October 1582 use the first formula. Divisions run in int before each cast, so
     * they truncate: month 1 gives (1 - 9) / 7 = -1.
     */
    private static double gregorianToJulianDay(int day, int month, int year){
        return (year <= 1582)
                && ((year != 1582) || (month <= 10))
                && ((year != 1582) || (month != 10) || (day <= 14))
                ?
                (double) ((367 * year))
                        - floorToInt((double) ((year + 5001 + floorToInt((double) ((month - 9) / 7))) * 7 / 4))
                        + floorToInt((double) (month * 275 / 9)) + day + 1729776.5
                :
                (double)  ((367 * year))
                        - floorToInt((double) ((floorToInt((double) ((month + 9) / 12)) + year) * 7 / 4))
                        - floorToInt((double) ((floorToInt((double) (((month - 9) / 7 + year) / 100)) + 1) * 3 / 4))
                        + floorToInt((double) (month * 275 / 9)) + day + 1721028.5
        ;
    }

    public static double toJulianDay(int day, int month, int year)
    {
        // Shifts by 7/24 of a day; julianDayToDate adds the same amount back, so the pair
        // round-trips.
        return gregorianToJulianDay(day, month, year) - 0.2916666666666667;
    }

    private static int floorToInt(double x)
    {
        return (int)(Math.floor(x));
    }


    /**
     * Result is in 1..y for positive y, and a zero remainder becomes y: (12, 12) gives 12, (13,
     * 12) gives 1.
     */
    public static int positiveMod(int x, int y)
    {
        int returnVal = x - (int)(y*Math.floor((double)x / y));
        return returnVal != 0 ? returnVal : y;
    }

    private static void assignMonthNumbers(int[][] months)
    {
        // Sun longitudes at the start of each month
        double[] l = new double[months.length];

        for (int i = 0; i < months.length; i++)
        {
            int[] mo = months[i];
            double jd = toJulianDay(mo[0], mo[1], mo[2]);
            l[i] = sunTrueLongitude(jd);
        }

        // The first month during which the sun's longitude stays within one
        // 30-degree sector is the leap month; the months after it keep its number
        boolean leap = false;
        for (int i = 0; i < months.length; i++)
        {
            if (leap)
            {
                months[i][3] = positiveMod(i + 10, 12);
            }
            else
            {
                // l is in radians, so l / π * 6 is the 30-degree sector index 0..11.
                if (Math.floor(l[i] / Math.PI * 6.0) ==
                        Math.floor(l[i + 1] / Math.PI * 6.0))
                {
                    months[i][4] = 1;
                    // From the leap month on, each row repeats the previous row's number: a leap
                    // at row 4 gives positiveMod(14, 12) = 2, the same as row 3.
                    months[i][3] = positiveMod(i + 10, 12);
                    leap = true;
                }
            }
        }
    }

    /**
     * Rows run from the month-11 start of year - 1 to that of year, both included: 13 rows, or 14
     * with a leap month.
     */
    private static int[][] buildLunarMonths(int year)
    {
        // Start of lunar month 11 of the previous year
        // array: [d, m, y]
        int[] nmPre = newMoonDate(year - 1);
        double nm1 = toJulianDay(nmPre[0], nmPre[1], nmPre[2]);

        // lunation number of this new moon
        int k1 = (int)Math.floor(((nm1 - 2415021.076998695) / 29.530588853) + 0.5);

        // Start of lunar month 11 of this year
        // array: [d, m, y]
        int[] nmPost = newMoonDate(year);
        double nm2 = toJulianDay(nmPost[0], nmPost[1], nmPost[2]);

        // More than 365 days between these dates means 13 lunar months, one of them a leap month
        boolean leap = (nm2 - nm1) > 365;

        // Each row: day, month, year, lunar month number, leap flag
        int[][] months = null;
        // The 365-day test works because twelve lunations span about 354 days and thirteen about
        // 384.
        if (!leap)
        {
            months = new int[13][5];
        }
        else
        {
            months = new int[14][5];
        }

        months[0] = new int[]{nmPre[0], nmPre[1], nmPre[2], 0, 0 }; // set m1 to nm1
        months[months.length - 1] = new int[]{nmPost[0], nmPost[1], nmPost[2], 0, 0 }; // set m[last] to nm2

        // Calculate the dates of the intermediate new moons
        int i = 1;
        // k1 is rounded to the nearest lunation of row 0, so k starts at the next new moon and the
        // middle rows get consecutive lunations.
        for (int k = k1 + 1; i < months.length - 1; k++, i++)
        {
            int[] md = julianDayToDate(newMoonJulianDay(k));
            months[i] = new int[]{md[0], md[1], md[2], 0, 0 }; // (d, m, y, 0, 0)
        }

        // Assign approximate month numbers to the months
        for (int l = 0; l < months.length; l++)
        {
            // Row 0 gets 11, row 1 gets 12, row 2 gets 1; the last of 13 rows gets 11 again.
            months[l][3] = positiveMod(l + 11, 12);
        }

        // If this is a leap year, then assign exact month numbers
        if (leap)
        {
            assignMonthNumbers(months);
        }

        return months;
    }

    private static double newMoonJulianDay(int k)
    {
        // There are about 1236.85 lunations per century, so x is in centuries.
        double x = k / 1236.85;
        double j = (2415020.75933 + 29.53058868 * k + 0.0001178 * x * x) -
                0.000000155 * x * x * x + 0.00033 * Math.sin(Math.PI / 180.0 * (166.56 + 132.87 * x - 0.009173 * x * x));

        double sun = 359.2242 + 29.10535608 * k - 0.0000333 * x * x - 0.00000347 * x * x * x;
        double moon = 306.0253 + 385.81691806 * k + 0.0107306 * x * x + 0.00001236 * x * x * x;
        double moonAlt = 21.2964 + 390.67050646 * k - 0.0016528 * x * x - 0.00000239 * x * x * x;

        double c = (0.1734 - 0.0003930 * x) * Math.sin(Math.PI / 180.0 * sun) + 0.0021 * Math.sin(Math.PI / 180.0 * (2 * sun)) -
                0.4068 * Math.sin(Math.PI / 180.0 * moon) + 0.0161 * Math.sin(Math.PI / 180.0 * (2 * moon)) -
                0.0004 * Math.sin(Math.PI / 180.0 * (3 * moon)) + 0.0104 * Math.sin(Math.PI / 180.0 * (2 * moonAlt)) -
                0.0051 * Math.sin(Math.PI / 180.0 * (sun + moon)) - 0.0074 * Math.sin(Math.PI / 180.0 * (sun - moon)) +
                0.0004 * Math.sin(Math.PI / 180.0 * (2 * moonAlt + sun)) - 0.0004 * Math.sin(Math.PI / 180.0 * (2 * moonAlt - sun)) -
                0.0006 * Math.sin(Math.PI / 180.0 * (2 * moonAlt + moon)) +
                0.0010 * Math.sin(Math.PI / 180.0 * (2 * moonAlt - moon)) +
                0.0005 * Math.sin(Math.PI / 180.0 * (sun + 2 * moon));

        // delta T correction
        double deltaT;
        if (x < -11)
        {
            deltaT = 0.001 + 0.000839 * x + 0.0002261 * x * x - 0.00000845 * x * x * x - 0.000000081 * x * x * x * x;
        }
        else
        {
            deltaT = -0.000278 + 0.000265 * x + 0.000262 * x * x;
        }
        return j + c - deltaT;

    }

    private static int[] julianDayToDate(double jdn)
    {
        return julianDayToDateTime(jdn + 0.2916666666666667);
    }

    /**
     * Returns the new moon that buildLunarMonths uses as the start of month 11.
     */
    private static int[] newMoonDate(int year)
    {
        // Lunation number of a new moon close to 31 December of the year
        int k = floorToInt((toJulianDay(31, 12, year) - 2415021.076998695) / 29.530588853);

        double nm = newMoonJulianDay(k);
        int[] date = julianDayToDate(nm);

        // If that new moon falls after the winter solstice (sun longitude above 270 degrees),
        // use the new moon one lunation earlier
        if (sunTrueLongitude(toJulianDay(date[0], date[1], date[2])) > (1.5 * Math.PI))
        {
            return julianDayToDate(newMoonJulianDay(k - 1));
        }

        return julianDayToDate(nm);
    }

    /**
     * Returns [day, month, year]; the time of day is dropped.
     */
    private static int[] julianDayToDateTime(double julianDay)
    {
        int a = 0;
        int b = 0;
        int c = 0;
        int d = 0;
        int e = 0;

        int z = floorToInt(julianDay + 0.5);

        double diff = (julianDay + 0.5) - z;

        if (z < 2299161)
            a = z;
        else
        {
            int alpha = floorToInt((z - 1867216.25) / 36524.25);
            a = z + 1 + alpha - floorToInt((double) (alpha / 4));
        }

        b = a + 1524;

        double cTemp = (b - 122.1) / 365.25;
        c = floorToInt(cTemp);

        d = floorToInt(365.25 * c);

        e = floorToInt((b - d) / 30.6001);

        int day = floorToInt(b - d - floorToInt(30.6001 * e) + diff);
        int month = e < 14 ? e - 1 : e - 13;
        int year = month < 3 ? c - 4715 : c - 4716;

        return new int[]{day, month, year};
    }

    /**
     * Returns {lunar day, lunar month, lunar year, leap flag 1 or 0}.
     */
    protected static int[] solarToLunar(int day, int month, int year)
    {
        // find the lunar month in a lunar year that includes this date
        int[][] months = buildLunarMonths(year);

        // If this is past the end of the last lunar month of this lunar year, advance
        // to the next lunar year.
        int[] lastMonth = months[months.length - 1];
        double point = toJulianDay(day,  month,  year);

        // Dates on or after the next month-11 start belong to the following table, so year
        // advances with it.
        if (point >= toJulianDay(lastMonth[0],  lastMonth[1],  lastMonth[2]))
        {
            months = buildLunarMonths(year + 1);
            year++;
        }

        int k = months.length - 1;

        while (point < toJulianDay(months[k][0], months[k][1], months[k][2]))
            k--;
        // Now months[k] is the lunar month that contains point

        // subtract the beginning of the current lunar month from the current date
        // to get how many days (0-29) after the beginning of the month we are
        // add one, b/c we count from 1, not 0
        int lDay = (int)(point - toJulianDay(months[k][0], months[k][1], months[k][2])) + 1;
        int lMonth = months[k][3];
        // Months 11 and 12 start before the lunar new year, so they count in the previous lunar
        // year.
        int lYear = lMonth >= 11 ? year - 1 : year;

        return new int[]{lDay, lMonth, lYear, months[k][4]};
    }
}
