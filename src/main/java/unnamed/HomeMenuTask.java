/*
 * Builds the home side menu and wires it to switch screens. doInBackground creates the two items
 * from a fixed table of titles and keys. onPostExecute binds them with a linear layout, and
 * selecting an item swaps the fragment in the home placeholder. The selection handler switches on
 * each row's position in the table, so the table order and the switch cases must change together.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.activities.abstracts.AbsActivity;
import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuTask extends AsyncTask<View, Void, View> {
    private List<LauncherItem> menuItems;
    private Context context;
    private AbsActivity activity;

    public HomeMenuTask(Context context, AbsActivity activity) {
        this.menuItems = new ArrayList<>();
        this.context = context;
        this.activity = activity;
    }

    private List<LauncherItem> buildMenuItems() {
        List<LauncherItem> items = new ArrayList<>();

        // Each row holds a shown title and a key; the key names the icon and is stored as the
        // item's package name.
        String[][] menuItemsArray = {
                {"MÀN HÌNH CHÍNH", "home"},
                {"ỨNG DỤNG", "apps"},
        };

        for (String[] menuItem : menuItemsArray) {
            items.add(buildMenuItem(menuItem));
        }
        return items;
    }

    private LauncherItem buildMenuItem(String[] metadata) {
        // Key "home" gives the drawable name "ic_home_normal".
        String iconName = "ic_" + metadata[1] + "_normal";
        Drawable icon = DrawableResolver.getDrawable(context, iconName);
        return new LauncherItem.Builder()
                .setTitle(metadata[0])
                .setPackageName(metadata[1])
                .setIcon(icon)
                .build();
    }

    @Override
    protected View doInBackground(View... params) {
        menuItems = buildMenuItems();
        return params[0];
    }

    @Override
    protected void onPostExecute(View view) {
        super.onPostExecute(view);
        TRecyclerView.ItemAdapter<LauncherItem> homeMenuAdapter = new HomeMenuAdapter(context, menuItems);
        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory
                .create(context)
                .createLayoutManager(RecyclerLayoutFactory.LayoutType.LINEAR);

        ((TRecyclerView) view).setAdapter(homeMenuAdapter);
        ((TRecyclerView) view).setLayoutManager(layoutManager);

        homeMenuAdapter.setOnItemSelectedListener(new TRecyclerView.ItemAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Selection can arrive while the activity is closing; no transaction is begun
                // then.
                if (activity.isFinishing() || activity.isDestroyed()) return;

                FragmentTransaction transaction = activity
                        .getSupportFragmentManager()
                        .beginTransaction();

                // Swaps the home placeholder between the main screen and the apps screen
                switch (position) {
                    // Position 0 shows a freshly created main fragment, while position 1 reuses
                    // the shared apps instance.
                    case 0:
                        transaction.remove(HomeAppsFragment.getInstance());
                        transaction.replace(R.id.a_home_placeholder, new HomeMainFragment());
                        break;
                    case 1:
                        transaction.remove(HomeMainFragment.getInstance());
                        transaction.replace(R.id.a_home_placeholder, HomeAppsFragment.getInstance());
                        break;
                    // Any other position commits an empty transaction.
                    default:
                        break;
                }

                transaction.commit();
            }
        });
    }
}
