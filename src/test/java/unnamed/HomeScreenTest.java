/*
 * Tests the home screen. It covers the top menu, which swaps the fragment in a placeholder, and
 * the quick menu of system settings. It also covers the app row with its launch, long press and
 * focus effects, and the calendar card, which follows a fixed Joda clock. start() installs two
 * apps, opens home and returns the list under test. placeholder() reads the fragment the menu put
 * in place. The @After method puts the Joda clock back on system time after each test.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.droid720.tv.activities.ActionsActivity;
import com.droid720.tv.activities.HomeActivity;
import com.droid720.tv.activities.SettingsActivity;
import com.kicc.tv.launcher.R;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w960dp-h540dp-land-television")
public class HomeScreenTest extends TvTestBase {
    private HomeActivity home;

    /**
     * Stores home in a field, because placeholder() and the focus checks use it after start()
     * returns.
     */
    private RecyclerView start(int list) {
        installApp("com.example.films", "com.example.films.Main", "Films", 0xFFCC2222);
        installApp("com.example.news", "com.example.news.Main", "News", 0xFF22CC22);
        home = startHome();
        return home.findViewById(list);
    }

    /**
     * Returns whatever fragment the support FragmentManager holds in the placeholder container, or
     * null if there is none.
     */
    private Object placeholder() {
        return home.getSupportFragmentManager().findFragmentById(R.id.a_home_placeholder);
    }

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void topMenuSwitchesMainScreenAndAppsGrid() {
        RecyclerView menu = start(R.id.a_home_menu);
        // The top menu has exactly two entries, and each must show an icon drawable.
        assertEquals(2, menu.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++)
            assertNotNull(((ImageView) row(menu, i).findViewById(R.id.menu_icon)).getDrawable());
        row(menu, 1).requestFocus();
        idle();
        // Focus alone switches the fragment: the second entry shows HomeAppsFragment, and the
        // first brings back HomeMainFragment.
        assertTrue(placeholder() instanceof HomeAppsFragment);
        row(menu, 0).requestFocus();
        idle();
        assertTrue(placeholder() instanceof HomeMainFragment);
    }

    @Test
    public void quickMenuOpensSystemSettings() {
        RecyclerView menu = start(R.id.a_home_quick_menu);
        String[] actions = {Settings.ACTION_CAST_SETTINGS, Settings.ACTION_WIFI_SETTINGS,
                Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_SETTINGS};
        // Rows 0 to 3 must start cast, Wi-Fi, Bluetooth and general settings, in that order. Each
        // is started with exactly NEW_TASK and CLEAR_TASK as its flags.
        for (int i = 0; i < 4; i++) {
            row(menu, i).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(actions[i], started.getAction());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        }
    }

    @Test
    public void appRowLaunchesAndOpensActions() {
        RecyclerView apps = start(R.id.f_home_main_apps);
        // The card is found by its label, not by a fixed position, so the test holds however the
        // row is ordered.
        View card = row(apps, texts(apps).indexOf("FILMS"));
        card.performClick();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.films", launch.getComponent().getPackageName());
        assertEquals("com.example.films.Main", launch.getComponent().getClassName());
        card.performLongClick();
        ShadowActivity.IntentForResult actions = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(15, actions.requestCode);
        assertEquals(ActionsActivity.class.getName(), actions.intent.getComponent().getClassName());
        assertEquals("com.example.films", actions.intent.getStringExtra("packageName"));
        assertEquals("com.example.films.Main", actions.intent.getStringExtra("activityName"));
        card.requestFocus();
        idle();
        idle();
        // A focused card is expected to scale to 1.2 and show its border. Idle runs twice before
        // each check.
        assertEquals(1.2f, card.getScaleX(), 0.01);
        assertEquals(View.VISIBLE, card.findViewById(R.id.app_pinned_border).getVisibility());
        row(apps, texts(apps).indexOf("NEWS")).requestFocus();
        idle();
        idle();
        // Moving focus to the News card is expected to scale Films back to 1 and hide its border
        // with INVISIBLE, not GONE.
        assertEquals(1f, card.getScaleX(), 0.01);
        assertEquals(View.INVISIBLE, card.findViewById(R.id.app_pinned_border).getVisibility());
    }

    @Test
    public void calendarCardFollowsClockAndManualOpensSettings() {
        // 09:05:07 on 10 February 2024, a Saturday and lunar 1/1, gives the first expected texts.
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(2024, 2, 10, 9, 5, 7).toDateTime().getMillis());
        RecyclerView cards = start(R.id.f_home_main_cards);
        View calendar = row(cards, 0);
        assertEquals(Arrays.asList("09:05", "07", "10 February", "Saturday", "1/1 Giáp Thìn"), texts(calendar));
        ImageView background = calendar.findViewById(R.id.r_home_main_calendar_background);
        // Shadows the background drawable to get the resource it was created from. The assert
        // message is the entry name, so a failure shows which one was chosen.
        String name = app.getResources().getResourceEntryName(shadowOf(background.getDrawable()).getCreatedFromResId());
        // The name must be one of im_calendar_background_1 through im_calendar_background_16.
        assertTrue(name, name.matches("im_calendar_background_([1-9]|1[0-6])"));
        // Moving the clock a month and an hour ahead must update every text: 10:06, seconds 08,
        // Sunday 10 March and lunar 1/2.
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(2024, 3, 10, 10, 6, 8).toDateTime().getMillis());
        idle();
        idle();
        idle();
        assertEquals(Arrays.asList("10:06", "08", "10 March", "Sunday", "1/2 Giáp Thìn"), texts(calendar));
        calendar.performClick();
        // Clicking the calendar card only shows a toast; the second card starts SettingsActivity.
        assertEquals(app.getString(R.string.toast_calendar_is_coming), ShadowToast.getTextOfLatestToast());
        row(cards, 1).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
