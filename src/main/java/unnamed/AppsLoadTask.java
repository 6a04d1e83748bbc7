/*
 * Loads the visible apps in the background and shows them as a grid of HomeAppAdapter cards. The
 * caller passes the TRecyclerView as the first parameter to execute. runInBackground fills apps,
 * and populateGrid, running on the main thread, attaches the adapter, a grid layout and the
 * listeners. A click launches the app's activity, a long click opens ActionsActivity for it, and
 * selecting a card scrolls the grid to it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.activities.ActionsActivity;
import com.droid720.tv.activities.abstracts.AbsActivity;
import com.droid720.tv.widgets.TRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppsLoadTask extends AsyncTask {

    /**
     * Shared by the adapter and the listeners, so a position reported by a click indexes the same
     * list the card was drawn from.
     */
    private List<AppEntry> apps = new ArrayList<>();
    private Context context;
    private AbsActivity activity;

    public AppsLoadTask(Context context, AbsActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    private List<AppEntry> loadApps() {
        return AppListManager.create(context).getVisibleApps();
    }

    protected View runInBackground(View... params) {
        apps = loadApps();
        return params[0];
    }

    protected void populateGrid(View view) {
        super.onPostExecute(view);
        final TRecyclerView grid = (TRecyclerView) view;
        final TRecyclerView.ItemAdapter<AppEntry> adapter = new HomeAppAdapter(context, apps);
        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory.create(context)
                .createLayoutManager(RecyclerLayoutFactory.LayoutType.GRID);

        grid.setAdapter(adapter);
        grid.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new TRecyclerView.ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The label and activity name together select which component PackageHelper
                // launches.
                PackageHelper.newInstance(context).launchComponent(
                        apps.get(position).getLabel(), apps.get(position).getActivityName());
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Intent intent = new Intent(context, ActionsActivity.class);
                // The extras carry the position, the label under the "packageName" key and the
                // activity name, so the actions screen knows which card it acts on; its result
                // comes back to this activity.
                intent.putExtra("appPosition", position);
                intent.putExtra("packageName", apps.get(position).getLabel());
                intent.putExtra("activityName", apps.get(position).getActivityName());
                activity.startActivityForResult(intent, 15);
            }
        });
        adapter.setOnItemSelectedListener(new TRecyclerView.ItemAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Keeps the selected card in view as selection moves across the grid.
                grid.scrollToItem(position);
            }
        });
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((View) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        populateGrid((View) o);
    }
}
