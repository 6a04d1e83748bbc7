/*
 * Tests the screen that opens when an app card in the home apps grid is long-pressed. Each test
 * either rebuilds that screen from the captured intent or builds it from a hand-made intent. The
 * tests click its menu rows and check three things: the result intent's "action" extra, the
 * activity started next, and the like level stored through AppEntryDao. The helper methods open()
 * and click() must be used in that order. The field longClick carries the launch intent between
 * open() calls within one test.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.widget.ImageView;

import com.droid720.tv.activities.ActionsActivity;
import com.droid720.tv.activities.HomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chooses resources for a landscape television screen of 960 by 540 dp, the same qualifiers
 * AppsGridTest uses for the home screen.
 */
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ActionsTest extends TvTestBase {
    private static final String PKG = "com.example.films";
    /**
     * Stays null until the first open() call in a test. JUnit builds a new instance for each test
     * method, so a captured intent never carries over into another test.
     */
    private Intent longClick;

    /**
     * On the first call, installs the Films app, moves to the second home menu entry, long-clicks
     * the first grid card and keeps the intent home started for a result. Every call then builds a
     * fresh actions screen from that intent, so later calls see state an earlier action stored.
     */
    private ActionsActivity open() {
        if (longClick == null) {
            installApp(PKG, PKG + ".Main", "Films", 0xFFCC2222);
            HomeActivity home = startHome();
            // Focusing the second menu entry swaps in the apps grid that is searched on the next
            // line; idle lets that swap finish first.
            row(home.findViewById(R.id.a_home_menu), 1).requestFocus();
            idle();
            row(home.findViewById(R.id.f_home_apps), 0).performLongClick();
            longClick = shadowOf(home).getNextStartedActivityForResult().intent;
        }
        // setup() takes the activity through its start-up lifecycle; the idle after it lets posted
        // work run before rows are looked up.
        ActionsActivity actions = Robolectric.buildActivity(ActionsActivity.class, longClick).setup().get();
        idle();
        return actions;
    }

    /**
     * Clicks the menu row at position and returns the "action" extra the screen set as its result.
     * It fails the test unless the result code is RESULT_OK.
     */
    private static String click(ActionsActivity actions, int position) {
        row(actions.findViewById(R.id.f_actions_menu), position).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(actions).getResultCode());
        return shadowOf(actions).getResultIntent().getStringExtra("action");
    }

    @Test
    public void showsAppAndCarriesOutEachAction() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        installApp(store.getPackageName(), store.getClassName(), "Store", 0xFF2222CC);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        ActionsActivity actions = open();
        // The header label comes first, then four actions. Menu positions 0 to 3 are therefore
        // store, like, app info and uninstall.
        assertEquals(asList("Films", "View on store", "Like", "App info", "Uninstall"), texts(actions.getWindow().getDecorView()));
        ImageView icon = actions.findViewById(R.id.f_actions_item_info_icon);
        // The icon pixel must equal the colour passed to installApp for Films.
        assertEquals(0xFFCC2222, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(5, 5));

        assertEquals("ACTION DETAI BUTTON", click(actions, 0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + PKG, started.getDataString());
        assertEquals(store, started.getComponent());

        assertEquals("ACTION SETTING BUTTON", click(actions, 2));
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + PKG, started.getDataString());

        assertEquals("ACTION UNINSTALL BUTTON", click(actions, 3));
        // Uninstall is started for a result by the actions screen itself, not by the app, and is
        // expected with request code 10.
        ShadowActivity.IntentForResult uninstall = shadowOf(actions).getNextStartedActivityForResult();
        assertEquals(10, uninstall.requestCode);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:" + PKG, uninstall.intent.getDataString());
    }

    /**
     * Runs three rounds. Liking sets level 1 and unliking sets level 0, and each time the screen
     * finishes. Each reopened screen's second row must show the action that now applies.
     */
    @Test
    public void likeThenUnlikeFlipsOfferedActionAndStoredFlag() {
        ActionsActivity actions = open();
        AppEntryDao dao = new AppEntryDao(AppDatabaseHelper.getInstance(app));
        assertEquals("ACTION LIKE BUTTON", click(actions, 1));
        assertTrue(actions.isFinishing());
        assertEquals(1, dao.getByActivity(PKG + ".Main").getLevel());

        actions = open();
        assertEquals("Unlike", texts(actions.findViewById(R.id.f_actions_menu)).get(1));
        assertEquals("ACTION UNLIKE BUTTON", click(actions, 1));
        assertTrue(actions.isFinishing());
        assertEquals(0, dao.getByActivity(PKG + ".Main").getLevel());

        actions = open();
        assertEquals("Like", texts(actions.findViewById(R.id.f_actions_menu)).get(1));
        // The stored rows for the package are deleted before Like is clicked. The final check
        // shows the like still leaves an entry at level 1 for the activity.
        dao.deleteByPackage(PKG);
        assertEquals("ACTION LIKE BUTTON", click(actions, 1));
        assertEquals(1, dao.getByActivity(PKG + ".Main").getLevel());
    }

    @Test
    public void closesWhenTheAppsActivityIsGone() {
        installApp(PKG, PKG + ".Main", "Films", 0xFFCC2222);
        // Points at an activity name that Films does not have, so the screen must finish during
        // setup.
        Intent stale = new Intent(app, ActionsActivity.class).putExtra("packageName", PKG).putExtra("activityName", PKG + ".Gone");
        assertTrue(Robolectric.buildActivity(ActionsActivity.class, stale).setup().get().isFinishing());
    }

    @Test
    public void storeFallsBackToWebPageWithoutStoreApp() {
        // With no app registered for the market scheme, the store action must fall back to the web
        // details page and start it with no explicit component.
        assertEquals("ACTION DETAI BUTTON", click(open(), 0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, started.getDataString());
        assertNull(started.getComponent());
    }
}
