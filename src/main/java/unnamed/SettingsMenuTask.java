/*
 * Builds the launcher's own settings menu and opens the matching screen on click. Item titles come
 * from string resources, each paired with a fixed key that also names its icon. The main-thread
 * step binds them in a three-column grid. The click handler looks up the key at the clicked
 * position and switches on it, so each case is matched by key, not by its place in the table.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.activities.WelcomeActivity;
import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsMenuTask extends AsyncTask<View, Void, View> {
    private List<LauncherItem> menuItems;
    private Context context;

    public SettingsMenuTask(Context context) {
        this.menuItems = new ArrayList<>();
        this.context = context;
    }

    private List<LauncherItem> buildMenuItems() {
        List<LauncherItem> items = new ArrayList<>();

        // Titles are read from resources and follow the current language, while the keys stay
        // fixed.
        String[][] menuItemsArray = {
                {context.getString(R.string.setting_btn_language), "language"},
                {context.getString(R.string.setting_btn_date_time), "clock"},
                {context.getString(R.string.setting_btn_system_info), "info"},
        };

        for (String[] menuItem : menuItemsArray) {
            items.add(buildMenuItem(menuItem));
        }
        return items;
    }

    private LauncherItem buildMenuItem(String[] metadata) {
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
        TRecyclerView.ItemAdapter<LauncherItem> settingsRowAdapter = new SettingsRowAdapter(context, menuItems);

        settingsRowAdapter.setOnItemClickListener(new TRecyclerView.ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is built again here and only the key at the clicked position is used.
                // Its order is the same as the bound list's, so the key matches the row; a key
                // with no case does nothing.
                switch (buildMenuItems().get(position).getPackageName()) {
                    case "language":
                        Intent startIntent = new Intent(context, WelcomeActivity.class);
                        // The context is the application context passed in by SettingsFragment,
                        // and starting an activity from outside an activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startIntent);
                        break;
                    case "clock":
                        ActivityNavigator.newInstance(context).launchAction(Settings.ACTION_DATE_SETTINGS);
                        break;
                    case "info":
                        ActivityNavigator.newInstance(context).launchAction(Settings.ACTION_DEVICE_INFO_SETTINGS);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {}
        });
        // Three columns fit the three entries in a single row.
        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory
                .create(context)
                .createGridManager(3);

        ((TRecyclerView) view).setAdapter(settingsRowAdapter);
        ((TRecyclerView) view).setLayoutManager(layoutManager);
    }
}
