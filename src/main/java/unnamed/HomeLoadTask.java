/*
 * Loads the languages from LanguageManager in the background and shows them as a vertical list to
 * pick one from. The caller passes the TRecyclerView as the first parameter to execute.
 * populateList, running on the main thread, attaches a LanguageAdapter over the loaded items.
 * Picking a language saves it, opens HomeActivity and finishes the current screen.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.activities.HomeActivity;
import com.droid720.tv.activities.abstracts.AbsActivity;
import com.droid720.tv.widgets.TRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeLoadTask extends AsyncTask {

    private List<ShortcutInfo> items = new ArrayList<>();
    private Context context;
    private AbsActivity activity;

    public HomeLoadTask(Context context, AbsActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Runs both in the background task and again on each click, so both reads must return the
     * languages in the same order.
     */
    private List<ShortcutInfo> loadItems() {
        return LanguageManager.create(context).getLanguages();
    }

    protected View runInBackground(View... params) {
        items = loadItems();
        return params[0];
    }

    protected void populateList(View view) {
        super.onPostExecute(view);
        TRecyclerView.ItemAdapter<ShortcutInfo> adapter = new LanguageAdapter(context, items);
        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory.create(context)
                .createLayoutManager(RecyclerLayoutFactory.LayoutType.LINEAR_VERTICAL);
        ((TRecyclerView) view).setAdapter(adapter);
        ((TRecyclerView) view).setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new TRecyclerView.ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The languages are read again rather than taken from items, so the clicked
                // position only matches if LanguageManager returns the same order both times.
                ShortcutInfo language = loadItems().get(position);
                // The language is marked active before it is saved.
                language.setActive(1);
                LanguageManager.create(context).saveLanguage(language);
                // The home screen is opened and this one finished, so going back does not return
                // to the language choice.
                ActivityNavigator.newInstance(context)
                        .launchActivity(HomeActivity.class);
                activity.finish();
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
