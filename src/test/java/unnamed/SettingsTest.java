/*
 * Tests the settings grid: it has three columns and three entries, and each opens its target
 * screen.
 */
package unnamed;

import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.droid720.tv.activities.SettingsActivity;
import com.droid720.tv.activities.WelcomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends TvTestBase {

    @Test
    public void settingsGridOpensLanguageDateAndDeviceInfo() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        idle();
        RecyclerView grid = settings.findViewById(R.id.f_settings_kicc_settings);
        // The grid's GridLayoutManager must use 3 spans, and the labels must appear in this order.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Language", "Date and time", "System info"), texts(grid));

        // Entry 0 opens the app's own WelcomeActivity; entries 1 and 2 start the system date
        // settings and device info settings.
        row(grid, 0).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        row(grid, 1).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        row(grid, 2).performClick();
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
