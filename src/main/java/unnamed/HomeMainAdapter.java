/*
 * Adapter for the home screen's main cards, where the view type picks one of five layouts: manual,
 * calendar, television, news or music. onCreateViewHolder inflates the matching layout and wraps
 * it in the holder for that type. Only the calendar card needs extra work: a data binding fed by
 * ClockWidget when the holder is created, and a background set by CalendarBackgrounds on each
 * bind. Focus applies animateSubtleZoom and shows the card border, and losing focus reverses both.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kicc.tv.launcher.R;

public class HomeMainAdapter extends ClickableAdapter {

    /**
     * -1 lies outside the 0 to 3 range used by the other types. Like VIEW_CALENDAR, it is
     * package-private, so other classes in the package can refer to it.
     */
    static final int VIEW_MANUAL = -1;

    static final int VIEW_CALENDAR = 0;
    private static final int VIEW_TELEVISION = 1;
    private static final int VIEW_NEWS = 2;
    private static final int VIEW_MUSIC = 3;

    public HomeMainAdapter(Context context, int[] items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View view;
        switch (viewType) {
            case VIEW_MANUAL:
                view = inflater.inflate(R.layout.row_home_main_manual, parent, false);
                holder = new ManualHolder(view);
                break;
            case VIEW_CALENDAR:
                // The calendar row is inflated through BindingInflater instead of the plain
                // inflater, so a CalendarRowBinding can receive the ClockWidget data. The
                // binding's root view becomes the holder's item view.
                CalendarRowBinding binding = (CalendarRowBinding) BindingInflater.inflate(inflater, R.layout.row_home_main_calendar, parent, false);
                // ClockWidget.create runs once per created holder, not on each bind, so a recycled
                // calendar holder keeps the same data object.
                binding.setData(ClockWidget.create(context));
                view = binding.getRoot();
                holder = new CalendarHolder(view);
                break;
            case VIEW_TELEVISION:
                view = inflater.inflate(R.layout.row_home_main_television, parent, false);
                holder = new TelevisionHolder(view);
                break;
            case VIEW_NEWS:
                view = inflater.inflate(R.layout.row_home_main_news, parent, false);
                holder = new NewsHolder(view);
                break;
            case VIEW_MUSIC:
                view = inflater.inflate(R.layout.row_home_main_music, parent, false);
                holder = new MusicHolder(view);
                break;
        }
        return holder;
    }

    @Override
    protected void onItemFocused(View view, int position) {
        ViewAnimator.newInstance(context).animateSubtleZoom(view, true);
        // Must use the same id that onItemUnfocused hides, or a card can be left with its border
        // showing.
        view.findViewById(R.id.r_home_main_card_border).setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only calendar holders get per-position work here. Holders of the other four types pass
        // through unchanged.
        switch (holder.getItemViewType()) {
            case VIEW_CALENDAR:
                CalendarHolder calendarHolder = (CalendarHolder) holder;
                // This runs on every bind, so a recycled calendar holder has its background set
                // again.
                CalendarBackgrounds.setCalendarBackground(calendarHolder.background);
                break;
        }
    }

    @Override
    protected void onItemUnfocused(View view, int position) {
        ViewAnimator.newInstance(context).animateSubtleZoom(view, false);
        view.findViewById(R.id.r_home_main_card_border).setVisibility(View.INVISIBLE);
    }

    class CalendarHolder extends BaseHolder {

        private TextView solarDayOfWeek;
        private TextView solarDate;
        private TextView lunarDate;
        private ImageView background;

        public CalendarHolder(View itemView) {
            super(itemView);
            solarDayOfWeek = itemView.findViewById(R.id.r_home_main_calendar_solar_day_of_week);
            solarDate = itemView.findViewById(R.id.r_home_main_calendar_solar_date);
            lunarDate = itemView.findViewById(R.id.r_home_main_calendar_lunar_date);
            background = itemView.findViewById(R.id.r_home_main_calendar_background);
        }
    }

    class ManualHolder extends BaseHolder {

        public ManualHolder(View itemView) {
            super(itemView);
        }
    }

    class TelevisionHolder extends BaseHolder {

        public TelevisionHolder(View itemView) {
            super(itemView);
        }
    }

    class NewsHolder extends BaseHolder {

        public NewsHolder(View itemView) {
            super(itemView);
        }
    }

    class MusicHolder extends BaseHolder {

        public MusicHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Common base type, so onCreateViewHolder can keep any of the five holder types in one
     * variable.
     */
    class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

    }
}
