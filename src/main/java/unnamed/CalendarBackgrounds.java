/*
 * Sets an image view to a calendar background drawable whose name ends in a number from
 * RandomUtils.randomInRange(1, 16).
 */
package unnamed;

import android.widget.ImageView;

public class CalendarBackgrounds {

    public static void setCalendarBackground(ImageView imageView) {
        imageView.setImageResource(DrawableResolver.getDrawableId
                ("im_calendar_background_" + RandomUtils.randomInRange(1, 16)));
    }
}
