/*
 * AppCardAdapter variant for pinned app cards, using the row_home_main_app layout and the
 * app_pinned_* view ids. It shows app_pinned_border when a card is styled and hides it again on
 * reset.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kicc.tv.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class PinnedAppAdapter extends AppCardAdapter {

    public PinnedAppAdapter(Context context, List<AppEntry> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.row_home_main_app;
    }

    @Override
    protected void styleItemView(View view) {
        view.findViewById(R.id.app_pinned_border).setVisibility(View.VISIBLE);
    }

    @Override
    protected void resetItemView(View view) {
        view.findViewById(R.id.app_pinned_border).setVisibility(View.INVISIBLE);
    }

    @Override
    protected List<View> getItemViews(View view) {
        // Returns a new list of the background, color, icon and label views, in that order, each
        // looked up from the given card view.
        List<View> views = new ArrayList<>();
        views.add(view.findViewById(R.id.app_pinned_background));
        views.add(view.findViewById(R.id.app_pinned_color));
        views.add(view.findViewById(R.id.app_pinned_icon));
        views.add(view.findViewById(R.id.app_pinned_label));

        return views;
    }
}
