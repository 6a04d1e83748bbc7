/*
 * Builds the four-entry action menu for one app in the background and shows it in a list once the
 * task finishes. The caller passes a TRecyclerView as the first parameter to execute.
 * doInBackground hands it to runInBackground, which fills the actions field, and onPostExecute
 * gives the same view to populateList on the main thread. A click reports the chosen action to the
 * activity as the "action" extra with RESULT_OK. It then stores a like level, opens the store or
 * the settings, or starts an uninstall, and it closes the screen after like, unlike and uninstall.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.activities.abstracts.AbsActivity;
import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class ActionsLoadTask extends AsyncTask {

    /**
     * Filled by runInBackground and read by populateList to build the adapter; it starts as an
     * empty list, so it is not null before the task runs.
     */
    private List<LauncherItem> actions = new ArrayList<>();
    private Context context;
    private AbsActivity activity;
    /**
     * The app whose actions are shown; its activity name keys the stored like level, and its label
     * is what the click handlers pass to PackageHelper.
     */
    private AppEntry app;

    public ActionsLoadTask(Context context, AbsActivity activity, AppEntry app) {
        this.context = context;
        this.activity = activity;
        this.app = app;
    }

    /**
     * Builds the actions that can be executed for an app
     * ready for display
     * @return
     */
    private List<LauncherItem> buildActions() {
        List<LauncherItem> items = new ArrayList<>();

        String[][] actions = null;
        // The stored entry's level serves as the like flag. A missing entry or 0 gives the
        // like set, and 1 gives the unlike set. Only these cases produce a list.
        AppEntry entry = new AppEntryDao(AppDatabaseHelper.getInstance(context)).getByActivity(app.getActivityName());
        Resources resources = context.getResources();
        if (entry == null || entry.getLevel() == 0)
            actions = new String[][] {
                    {resources.getString(R.string.actions_btn_view_on_store), "play_store", "ACTION DETAI BUTTON"},
                    {resources.getString(R.string.actions_btn_like), "like", "ACTION LIKE BUTTON"},
                    {resources.getString(R.string.actions_btn_detail), "info", "ACTION SETTING BUTTON"},
                    {resources.getString(R.string.actions_btn_uninstall), "uninstall", "ACTION UNINSTALL BUTTON"}
            };
        else if (entry.getLevel() == 1)
            actions = new String[][] {
                    {resources.getString(R.string.actions_btn_view_on_store), "play_store", "ACTION DETAI BUTTON"},
                    {resources.getString(R.string.actions_btn_unlike), "like", "ACTION UNLIKE BUTTON"},
                    {resources.getString(R.string.actions_btn_detail), "info", "ACTION SETTING BUTTON"},
                    {resources.getString(R.string.actions_btn_uninstall), "uninstall", "ACTION UNINSTALL BUTTON"}
            };

        // Each row is {title, icon key, action id}, and the row order fixes positions 0 to 3 as
        // store, like or unlike, details and uninstall.
        for (String[] actionInfo : actions) {
            items.add(createAction(actionInfo));
        }

        return items;
    }

    /**
     * Turns one row into an item: the icon is looked up by the name "ic_" + key + "_normal", so
     * "play_store" resolves to ic_play_store_normal, and the action id is carried in the
     * package-name field, which the click handler reads back.
     */
    private LauncherItem createAction(String[] actionInfo) {
        String title = actionInfo[0];
        Drawable drawable = DrawableResolver.getDrawable
                (context, "ic_" + actionInfo[1] + "_normal");
        String action = actionInfo[2];
        return new LauncherItem.Builder().setTitle(title)
                .setIcon(drawable).setPackageName(action).build();
    }

    /**
     * Runs on the background thread, so the database read in buildActions happens off the main
     * thread; the view is returned unchanged so onPostExecute receives it.
     */
    protected View runInBackground(View... params) {
        actions = buildActions();
        return params[0];
    }

    protected void populateList(final View view) {
        super.onPostExecute(view);
        TRecyclerView.ItemAdapter<LauncherItem> adapter = new ActionsAdapter(context, actions);
        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory.create(context)
                .createLayoutManager(RecyclerLayoutFactory.LayoutType.LINEAR);
        ((TRecyclerView) view).setAdapter(adapter);
        ((TRecyclerView) view).setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new TRecyclerView.ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppEntryDao dao = new AppEntryDao(AppDatabaseHelper.getInstance(context));
                // The list is built again here rather than read from the adapter, so the id
                // reflects the level stored at click time; for example, position 1 yields "ACTION
                // LIKE BUTTON" when no entry or level 0 is stored, and "ACTION UNLIKE BUTTON" at
                // level 1.
                String action = buildActions().get(position).getPackageName();

                // The result is set before acting, so every branch, including those that leave the
                // screen open, reports the chosen id.
                activity.resultIntent.putExtra("action", action);
                activity.setResult(Activity.RESULT_OK, activity.resultIntent);

                switch (action) {
                    case "ACTION DETAI BUTTON":
                        PackageHelper.newInstance(context).openInMarket(app.getLabel());
                        break;
                    case "ACTION LIKE BUTTON":
                        // Like writes level 1. It updates an existing entry or inserts a new
                        // one.
                        boolean exists = dao.exists(app.getActivityName());
                        // The entry copies the app's package, label, activity, version and first
                        // install time, so the stored row keeps them alongside the level.
                        AppEntry entry = new AppEntry.Builder().setPackageName(app.getPackageName())
                                .setLabel(app.getLabel()).setActivityName(app.getActivityName())
                                .setVersion(app.getVersion()).setFirstInstallTime(app.getFirstInstallTime())
                                .setLevel(1).build();
                        if (exists)
                            dao.update(entry);
                        else dao.insert(entry);
                        // Going back closes this screen, which hands the result set above to the
                        // caller.
                        activity.onBackPressed();
                        break;
                    case "ACTION UNLIKE BUTTON":
                        // Unlike writes level 0 using update only, because the unlike set is
                        // shown only when an entry exists.
                        entry = new AppEntry.Builder().setPackageName(app.getPackageName())
                                .setLabel(app.getLabel()).setActivityName(app.getActivityName())
                                .setVersion(app.getVersion()).setFirstInstallTime(app.getFirstInstallTime())
                                .setLevel(0).build();
                        dao.update(entry);
                        activity.onBackPressed();
                        break;
                    case "ACTION SETTING BUTTON":
                        PackageHelper.newInstance(context).openAppSettings(app.getLabel());
                        break;
                    case "ACTION UNINSTALL BUTTON":
                        // This call receives the activity rather than the context that the other
                        // PackageHelper calls here use.
                        PackageHelper.newInstance(activity).uninstallApp(app.getLabel(), 10);
                        activity.onBackPressed();
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) { }
        });
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((View) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        populateList((View) o);
    }
}
