/*
 * Shows an actions screen for one installed app. It looks the app up by the package and activity
 * names in the launching intent, then loads its action list into a recycler view in the
 * background. It also animates the info card and menu into view, and fills the header with the
 * app's icon and package name.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

public class ActionsFragment extends BaseFragment {
    private TRecyclerView recyclerView;
    private TextView titleView;
    private ImageView iconView;
    private AppEntry item;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_actions;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Both extras are the ones the long-click handler in AppListTask puts on the intent; a
        // failed lookup gives null.
        item = PackageHelper
                .newInstance(context)
                .getAppInfo(intent.getStringExtra("packageName"), intent.getStringExtra("activityName"));
        if (item == null) {
            // The app or its activity is gone since its card was shown: nothing to act on.
            activity.finish();
            return;
        }
        recyclerView = root.findViewById(R.id.f_actions_menu);
        // The task gets the resolved entry, so the actions it loads refer to this app.
        ActionsLoadTask loadTask = new ActionsLoadTask(context, activity, item);
        loadTask.execute(recyclerView);

        View itemInfo = root.findViewById(R.id.f_actions_item_info);
        new ZoomInAnimation(activity, itemInfo);

        new SlideInLeftAnimation(activity, recyclerView);

        iconView = root.findViewById(R.id.f_actions_item_info_icon);
        titleView = root.findViewById(R.id.f_actions_item_info_title);

        iconView.setImageBitmap(item.loadIcon(context));
        titleView.setText(item.getPackageName());
    }
}
