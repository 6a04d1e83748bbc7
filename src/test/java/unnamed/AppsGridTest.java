/*
 * Tests the home apps grid, shown after focusing the second entry of the top menu. The test checks
 * its column count and card labels. It also checks that a click launches the card's app and a long
 * press opens the actions screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.droid720.tv.activities.ActionsActivity;
import com.droid720.tv.activities.HomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w960dp-h540dp-land-television")
public class AppsGridTest extends TvTestBase {

    @Test
    public void secondTabShowsSixColumnsThatLaunchAndOpenActions() {
        installApp("com.example.films", "com.example.films.Main", "Films", 0xFFCC2222);
        installApp("com.example.news", "com.example.news.Main", "News", 0xFF22CC22);
        HomeActivity home = startHome();
        row(home.findViewById(R.id.a_home_menu), 1).requestFocus();
        idle();
        RecyclerView grid = home.findViewById(R.id.f_home_apps);
        // The grid's GridLayoutManager is expected to use 6 spans in this 960 by 540 dp television
        // configuration.
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Labels are expected in capitals, in this order. A third card, "TV LAUNCHER", is listed
        // besides the two apps the test installs.
        assertEquals(Arrays.asList("FILMS", "NEWS", "TV LAUNCHER"), texts(grid));

        row(grid, 1).performClick();
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.news", launched.getComponent().getPackageName());
        assertEquals("com.example.news.Main", launched.getComponent().getClassName());

        // The long press is started for a result from the home activity, not the application. It
        // carries request code 15 and names the package and activity of the card pressed, here
        // Films at position 0.
        row(grid, 0).performLongClick();
        ShadowActivity.IntentForResult actions = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(15, actions.requestCode);
        assertEquals(ActionsActivity.class.getName(), actions.intent.getComponent().getClassName());
        assertEquals("com.example.films", actions.intent.getStringExtra("packageName"));
        assertEquals("com.example.films.Main", actions.intent.getStringExtra("activityName"));
    }
}
