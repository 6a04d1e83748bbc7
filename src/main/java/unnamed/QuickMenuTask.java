/*
 * Builds the status bar's quick settings menu and opens system settings screens from it. The
 * background step makes four items from a fixed table. The main-thread step binds them with a
 * linear layout and a click handler that maps each position to a settings action. Because the
 * handler switches on position, the table order decides which screen each row opens.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.droid720.tv.widgets.TRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QuickMenuTask extends AsyncTask<View, Void, View> {
    private List<LauncherItem> menuItems;
    private Context context;

    public QuickMenuTask(Context context) {
        this.menuItems = new ArrayList<>();
        this.context = context;
    }

    private List<LauncherItem> buildMenuItems() {
        List<LauncherItem> items = new ArrayList<>();

        // Each row holds a title and a key; the key becomes the item's package name and its icon
        // name, so "cast" gives "ic_cast_normal".
        String[][] menuItemsArray = {
                {"CAST", "cast"},
                {"WIFI", "wifi"},
                {"BLUETOOTH", "bluetooth"},
                {"SETTINGS", "settings"}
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
        // Only the first view passed to execute is used; it comes back to onPostExecute unchanged.
        return params[0];
    }

    @Override
    protected void onPostExecute(View view) {
        super.onPostExecute(view);
        TRecyclerView.ItemAdapter<LauncherItem> statusBarMenuAdapter = new StatusBarMenuAdapter(context, menuItems);
        // A linear layout lists the four items in table order.
        RecyclerView.LayoutManager layoutManager = RecyclerLayoutFactory.create(context).createLayoutManager(RecyclerLayoutFactory.LayoutType.LINEAR);

        ((TRecyclerView) view).setAdapter(statusBarMenuAdapter);
        ((TRecyclerView) view).setLayoutManager(layoutManager);

        statusBarMenuAdapter.setOnItemClickListener(new TRecyclerView.ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to 3 follow the table rows: cast, Wi-Fi, Bluetooth, then the full
                // settings screen. Any other position does nothing.
                switch (position) {
                    case 0:
                        //Cast
                        ActivityNavigator.newInstance(context).launchAction(Settings.ACTION_CAST_SETTINGS);
                        break;
                    case 1:
                        //Wifi
                        ActivityNavigator.newInstance(context).launchAction(Settings.ACTION_WIFI_SETTINGS);
                        break;
                    case 2:
                        //Bluetooth
                        ActivityNavigator.newInstance(context).launchAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                        break;
                    case 3:
                        //All Settings
                        ActivityNavigator.newInstance(context).launchAction(Settings.ACTION_SETTINGS);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {}
        });
    }
}
