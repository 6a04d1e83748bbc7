/*
 * Binds a clock data object to the calendar card row. It looks up the row's views once and records
 * which clock properties changed as bits in dirtyFlags. executeBindings then rebuilds only the
 * texts whose bits are set. setData registers the object, so its property changes arrive through
 * onFieldChange and onChangeData, which set the matching bit; invalidateAll sets a separate bit
 * that forces every text to refresh. The flags are read and cleared under the instance lock, so a
 * change reported between marking and binding is not lost.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kicc.tv.launcher.R;

public class CalendarRowBinding extends DataBindingBase {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the four views looked up by id to their slots in the bindings array; slots 0 to 5 hold
     * the root and the text views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.r_home_main_card_border, 6);
        viewsWithIds.put(R.id.r_home_main_calendar_content, 7);
        viewsWithIds.put(R.id.r_home_main_calendar_background, 8);
        viewsWithIds.put(R.id.r_home_main_calendar_shadow, 9);
    }

    public final RelativeLayout root;
    public final ImageView calendarBackground;
    public final CardView calendarContent;
    public final TextView timeText;
    public final TextView lunarDateText;
    public final TextView secondText;
    public final ImageView calendarShadow;
    public final TextView dateText;
    public final TextView dayOfWeekText;
    public final View cardBorder;
    private ClockWidget data;
    /**
     * The bits are: 1 data object, 2 day name, 4 day, 8 month name, 16 formatted date, 32 hour, 64
     * minute, 128 second and 256 full refresh. The start value of -1 has every bit set. The
     * constructor then replaces it with 256 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CalendarRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are ten views in all; each cast below must match its slot number, or the cast
        // fails.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.calendarBackground = (ImageView) bindings[8];
        this.calendarContent = (CardView) bindings[7];
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.lunarDateText = (TextView) bindings[3];
        this.lunarDateText.setTag(null);
        this.secondText = (TextView) bindings[5];
        this.secondText.setTag(null);
        this.calendarShadow = (ImageView) bindings[9];
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.dayOfWeekText = (TextView) bindings[1];
        this.dayOfWeekText.setTag(null);
        this.cardBorder = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static CalendarRowBinding bind(View root, BindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/row_home_main_calendar_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CalendarRowBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        // Only field 0, the object registered by setData, is watched; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeData((ClockWidget) obj, variableId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed property as dirty
    private boolean onChangeData(ClockWidget clockWidget, int variableId) {
        // Returns true for a known property, and false for any other, which sets no bit.
        switch (variableId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case ClockWidget.DAY_NAME:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case ClockWidget.DAY:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case ClockWidget.MONTH_NAME:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            case ClockWidget.FORMATTED_DATE:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            case ClockWidget.HOUR:
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            case ClockWidget.MINUTE:
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            case ClockWidget.SECOND:
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int hour = 0;
        int minute = 0;
        String timeString = null;
        int day = 0;
        int second = 0;
        String monthName = null;
        ClockWidget clockWidget = this.data;
        String dayName = null;
        String formattedDate = null;
        String secondString = null;
        String dateString = null;
        // Each mask is the bits one text depends on, plus 1 and 256, so a new data object or a
        // full refresh updates every text; 511 covers all nine bits. For example, a minute change
        // sets 64, and 353 = 256+64+32+1 matches it, so only the time text is rebuilt.
        if ((511 & dirtyFlags) != 0) {
            if ((353 & dirtyFlags) != 0) {
                // With no data object the defaults stay, so the time shows 00:00 and the date
                // reads "0 null".
                if (clockWidget != null) {
                    hour = clockWidget.hour;
                    minute = clockWidget.minute;
                }
                // Pads to two digits: hour 9 and minute 5 give "09:05".
                timeString = String.format("%1$02d:%2$02d", hour, minute);
            }
            if ((385 & dirtyFlags) != 0) {
                if (clockWidget != null) {
                    second = clockWidget.second;
                }
                secondString = String.format("%1$02d", second);
            }
            if ((269 & dirtyFlags) != 0) {
                if (clockWidget != null) {
                    day = clockWidget.day;
                    monthName = clockWidget.monthName;
                }
                dateString = day + " " + monthName;
            }
            if ((259 & dirtyFlags) != 0) {
                if (clockWidget != null) {
                    dayName = clockWidget.dayName;
                }
            }
            if ((273 & dirtyFlags) != 0) {
                if (clockWidget != null) {
                    formattedDate = clockWidget.formattedDate;
                }
            }
        }
        // Texts are set only for groups whose bits were set, so the other views keep their current
        // text.
        if ((353 & dirtyFlags) != 0) {
            TextViewBinder.setText(timeText, timeString);
        }
        if ((273 & dirtyFlags) != 0) {
            TextViewBinder.setText(lunarDateText, formattedDate);
        }
        if ((385 & dirtyFlags) != 0) {
            TextViewBinder.setText(secondText, secondString);
        }
        if ((269 & dirtyFlags) != 0) {
            TextViewBinder.setText(dateText, dateString);
        }
        if ((259 & dirtyFlags) != 0) {
            TextViewBinder.setText(dayOfWeekText, dayName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any other pending bits, but 256 alone already matches every mask.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setData(ClockWidget data) {
        // Registers the new object as field 0, so its later property changes reach onFieldChange.
        // Bit 1 then refreshes every text on the next rebind.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
