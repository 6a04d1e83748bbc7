/*
 * AppCardAdapter variant for home-screen app cards. It supplies the row_home_app layout, shows
 * app_border when a card is styled and hides it on reset, and returns the card's four inner views.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kicc.tv.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class HomeAppAdapter extends AppCardAdapter {

    public HomeAppAdapter(Context context, List<AppEntry> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.row_home_app;
    }

    @Override
    protected void styleItemView(View view) {
        view.findViewById(R.id.app_border).setVisibility(View.VISIBLE);
    }

    @Override
    protected void resetItemView(View view) {
        view.findViewById(R.id.app_border).setVisibility(View.INVISIBLE);
    }

    @Override
    protected List<View> getItemViews(View view) {
        // A new list is built on each call, holding the background, color, icon and label views in
        // that order.
        List<View> views = new ArrayList<>();
        views.add(view.findViewById(R.id.app_background));
        views.add(view.findViewById(R.id.app_color));
        views.add(view.findViewById(R.id.app_icon));
        views.add(view.findViewById(R.id.app_label));

        return views;
    }
}
