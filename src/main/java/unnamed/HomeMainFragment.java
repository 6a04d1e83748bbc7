/*
 * Main home screen, kept as one shared, lazily created instance like HomeAppsFragment. Each time
 * its view is built it starts two tasks: AppListTask fills the apps row and SettingsLoadTask fills
 * the cards row. Each task is given only its own list view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

public class HomeMainFragment extends BaseFragment {
    private static volatile HomeMainFragment sInstance;
    private TRecyclerView appsView, cardsView;

    public static HomeMainFragment getInstance() {
        if (sInstance == null) {
            synchronized (HomeMainFragment.class) {
                if (sInstance == null) {
                    sInstance = new HomeMainFragment();
                }
            }
        }

        return sInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        appsView = root.findViewById(R.id.f_home_main_apps);
        cardsView = root.findViewById(R.id.f_home_main_cards);

        AppListTask appsLoadTask = new AppListTask(context, activity);
        appsLoadTask.execute(appsView);

        SettingsLoadTask cardsLoadTask = new SettingsLoadTask(context);
        cardsLoadTask.execute(cardsView);
    }
}
