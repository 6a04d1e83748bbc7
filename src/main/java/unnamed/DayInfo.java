/*
 * Carries one calendar day, given as day, month and year with a leap-month flag, plus four text
 * fields. Values are gathered with chained Builder setters, each storing one field and returning
 * the same Builder. build then copies them into a new DayInfo.
 */
package unnamed;

public class DayInfo {

    public int day;
    public int month;
    public int year;
    public String title;
    public String subtitle;
    public String detail;
    public String note;
    public boolean leapMonth;

    /**
     * Reachable only through Builder.build; fields the Builder never set arrive as 0, null or
     * false.
     */
    private DayInfo(Builder builder) {
        day = builder.day;
        month = builder.month;
        year = builder.year;
        title = builder.title;
        subtitle = builder.subtitle;
        detail = builder.detail;
        note = builder.note;
        leapMonth = builder.leapMonth;
    }

    public static final class Builder {

        private int day;
        private int month;
        private int year;
        private String title;
        private String subtitle;
        private String detail;
        private String note;
        private boolean leapMonth;

        public Builder setDay(int day) {
            this.day = day;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeapMonth(boolean leapMonth) {
            this.leapMonth = leapMonth;
            return this;
        }

        /**
         * Each call creates a separate DayInfo from the Builder's current values, so later setter
         * calls leave already built objects unchanged.
         */
        public DayInfo build() {
            return new DayInfo(this);
        }

        public Builder setMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

    }

}
