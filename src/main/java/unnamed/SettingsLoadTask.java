/*
 * Builds the settings menu with two entries, calendar and manual, in a linear list. Nothing is
 * loaded in the background: runInBackground only returns the TRecyclerView given to execute.
 * populateMenu then sets up HomeMainAdapter on the main thread. Clicking calendar shows a toast,
 * and clicking manual opens SettingsActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.activities.SettingsActivity;
import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

public class SettingsLoadTask extends AsyncTask {

    private Context context;

    public SettingsLoadTask(Context context) {
        this.context = context;
    }


    private int[] getMenuIds() {
        // The adapter uses these ids as its item view types and its item count, so this array
        // decides both which entries appear and their order.
        return new int[]{HomeMainAdapter.VIEW_CALENDAR, HomeMainAdapter.VIEW_MANUAL};
    }

    protected View runInBackground(View... params) {
        return params[0];
    }

    protected void populateMenu(View view) {
        super.onPostExecute(view);

        final TRecyclerView menuView = (TRecyclerView) view;
        HomeMainAdapter adapter = new HomeMainAdapter(context, getMenuIds());

        // The listener is set before setAdapter, so ClickableAdapter already has it when rows are
        // first bound; it installs click handlers only when a listener is present at bind time.
        adapter.setOnItemActionListener(new ClickableAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                // id is the row's view type, which ClickableAdapter takes from the ids array, so
                // it is one of the two constants above.
                switch (id) {
                    case HomeMainAdapter.VIEW_CALENDAR:
                        ToastHelper.newInstance(context).showToast
                                            (context.getResources().getString(R.string.toast_calendar_is_coming));
                        break;

                    case HomeMainAdapter.VIEW_MANUAL:
                        Intent intent = new Intent(context, SettingsActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is
                        // not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position, int id) {

            }
        });

        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory
                .create(context).createLayoutManager(RecyclerLayoutFactory.LayoutType.LINEAR);
        menuView.setAdapter(adapter);
        menuView.setLayoutManager(layoutManager);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((View) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        populateMenu((View) o);
    }
}
