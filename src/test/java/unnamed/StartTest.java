/*
 * Tests start-up. A first HomeActivity launch must finish and open the language screen. The first
 * test then checks that startHome yields a home that stays open and shows the installed apps. The
 * second test checks the database is copied and that syncing on the next start makes stored
 * entries match what the package manager lists. stored() reads the activity names kept for one
 * package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;

import com.droid720.tv.activities.HomeActivity;
import com.droid720.tv.activities.WelcomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends TvTestBase {

    @Test
    public void firstStartOpensLanguageScreenThenHomeShowsSyncedApps() {
        installApp("com.example.films", "com.example.films.Main", "Films", 0xFFCC2222);
        installApp("com.example.news", "com.example.news.Main", "News", 0xFF22CC22);

        // A plain first launch must finish and start WelcomeActivity, not show home.
        HomeActivity first = Robolectric.setupActivity(HomeActivity.class);
        assertTrue(first.isFinishing());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // startHome from the base class must give a home that stays open and lists both installed
        // apps in the main row.
        HomeActivity home = startHome();
        assertFalse(home.isFinishing());
        List<String> cards = texts(home.findViewById(R.id.f_home_main_apps));
        assertTrue(cards.contains("FILMS"));
        assertTrue(cards.contains("NEWS"));
    }

    @Test
    public void startUsesTheBundledDatabaseAndSyncsInstalledApps() {
        installApp("com.example.films", "com.example.films.Main", "Films", 0xFFCC2222);
        installApp("com.example.news", "com.example.news.Main", "News", 0xFF22CC22);
        Robolectric.setupActivity(HomeActivity.class);
        // The first message logged under the "Launcher" tag must report the copied database.
        assertEquals("Database copied.", ShadowLog.getLogsForTag("Launcher").get(0).msg);
        assertEquals(Collections.singletonList("com.example.films.Main"), stored("com.example.films"));

        AppEntryDao dao = new AppEntryDao(AppDatabaseHelper.getInstance(app));
        // Inserts a second copy of the Films entry. After the next start, Films must still have
        // exactly one stored activity.
        dao.insert(dao.getByActivity("com.example.films.Main"));
        // Removes News from the package manager after it was stored, so the next sync must delete
        // its entry.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.example.news", "com.example.news.Main"));
        shadowOf(app.getPackageManager()).removePackage("com.example.news");
        installApp("com.example.music", "com.example.music.Main", "Music", 0xFF2222CC);
        // Adds a launcher result for a package that is not installed. Sync must not store an entry
        // for it.
        ResolveInfo removedSinceQuery = new ResolveInfo();
        removedSinceQuery.activityInfo = new ActivityInfo();
        removedSinceQuery.activityInfo.packageName = "com.example.gone";
        removedSinceQuery.activityInfo.name = "com.example.gone.Main";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, removedSinceQuery);
        Robolectric.setupActivity(HomeActivity.class);

        // After the second start, Films is unchanged, News and the missing package have no
        // entries, and Music was added.
        assertEquals(Collections.singletonList("com.example.films.Main"), stored("com.example.films"));
        assertEquals(Collections.emptyList(), stored("com.example.news"));
        assertEquals(Collections.emptyList(), stored("com.example.gone"));
        assertEquals(Collections.singletonList("com.example.music.Main"), stored("com.example.music"));
        AppEntry music = dao.getByActivity("com.example.music.Main");
        assertEquals("Music", music.getPackageName());
        assertEquals(7, music.getVersion());
    }

    /**
     * Opens a new DAO on the shared helper and returns the activity names stored for the package,
     * in the order getByPackage gives them.
     */
    private List<String> stored(String packageName) {
        List<String> activities = new ArrayList<>();
        for (AppEntry entry : new AppEntryDao(AppDatabaseHelper.getInstance(app)).getByPackage(packageName)) {
            activities.add(entry.getActivityName());
        }
        return activities;
    }
}
