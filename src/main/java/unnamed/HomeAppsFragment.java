/*
 * Apps screen of the home view, kept as one shared instance. It is created lazily under a lock,
 * with a volatile field so every thread sees it fully built. Its initViews hands the recycler view
 * to AppsLoadTask. Because the instance is reused, initViews runs again each time its view is
 * recreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

public class HomeAppsFragment extends BaseFragment {
    private static volatile HomeAppsFragment sInstance;
    private TRecyclerView appsView;

    public static HomeAppsFragment getInstance() {
        if (sInstance == null) {
            synchronized (HomeAppsFragment.class) {
                if (sInstance == null) {
                    sInstance = new HomeAppsFragment();
                }
            }
        }
        return sInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_apps;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        appsView = root.findViewById(R.id.f_home_apps);
        AppsLoadTask appsLoadTask = new AppsLoadTask(context, activity);
        appsLoadTask.execute(appsView);
    }
}
