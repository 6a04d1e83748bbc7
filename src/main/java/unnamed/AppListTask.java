/*
 * Loads the list of apps off the main thread, then binds it to a recycler view on the main thread.
 * The caller passes the target view to execute. doInBackground only fills the apps field and hands
 * the view on. onPostExecute installs a pinned-app adapter, a linear layout manager and the click,
 * long-click and selection handlers. The handlers read apps by adapter position, so positions stay
 * in step with the list built here.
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

public class AppListTask extends AsyncTask<View, Void, View> {
    /**
     * Starts as an empty list, so it is not null before the background load replaces it.
     */
    private List<AppEntry> apps;
    private Context context;
    private AbsActivity activity;

    public AppListTask(Context context, AbsActivity activity) {
        this.apps = new ArrayList<>();
        this.context = context;
        this.activity = activity;
    }

    private List<AppEntry> loadApps() {
        return AppListManager.create(context).getAllApps();
    }

    @Override
    protected View doInBackground(View... params) {
        apps = loadApps();
        // Only the first view is used; execute must be given at least one, or this throws.
        return params[0];
    }

    @Override
    protected void onPostExecute(View view) {
        super.onPostExecute(view);

        TRecyclerView recyclerView = (TRecyclerView)view;

        TRecyclerView.ItemAdapter<AppEntry> appAdapter = new PinnedAppAdapter(context, apps);
        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory
                .create(context)
                .createLayoutManager(RecyclerLayoutFactory.LayoutType.LINEAR);

        recyclerView.setAdapter(appAdapter);
        recyclerView.setLayoutManager(layoutManager);

        appAdapter.setOnItemClickListener(new TRecyclerView.ItemAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A click launches the entry at that position by its two stored names.
                PackageHelper packageHelper = PackageHelper.newInstance(context);
                packageHelper.launchComponent(
                        apps.get(position).getLabel(),
                        apps.get(position).getActivityName()
                );
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Opens the actions screen for the chosen app
                Intent intent = new Intent(context, ActionsActivity.class);
                // ActionsFragment reads these extras back. The host's result handler sees request
                // code 15 when that screen closes.
                intent.putExtra("appPosition", position);
                intent.putExtra("packageName", apps.get(position).getLabel());
                intent.putExtra("activityName", apps.get(position).getActivityName());
                activity.startActivityForResult(intent, 15);
            }
        });

        appAdapter.setOnItemSelectedListener(new TRecyclerView.ItemAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Moves the widget's own selection to the focused row.
                recyclerView.selectPosition(position);
            }
        });
    }
}
