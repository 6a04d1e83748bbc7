/*
 * Settings screen that, once its view exists, hands its list view to SettingsMenuTask, which fills
 * it with a three-column grid of settings entries.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

public class SettingsFragment extends BaseFragment {
    private TRecyclerView settingsList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        settingsList = root.findViewById(R.id.f_settings_kicc_settings);
        SettingsMenuTask loadTask = new SettingsMenuTask(context);
        loadTask.execute(settingsList);
    }
}
