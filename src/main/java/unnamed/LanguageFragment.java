/*
 * Language settings screen that, once its view exists, passes its list view to a new HomeLoadTask
 * through execute and leaves all loading and binding to that task.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

public class LanguageFragment extends BaseFragment {
    private TRecyclerView languageList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        languageList = root.findViewById(R.id.f_language_settings);
        HomeLoadTask loadTask = new HomeLoadTask(context, activity);
        loadTask.execute(languageList);
    }
}
