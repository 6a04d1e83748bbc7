/*
 * Calls AppListManager, AppEntryDao and AppCardAdapter directly, as other code would, and checks
 * the stored entries and the card positions they produce. The card test starts from the count home
 * shows, adds and removes entries on the live list, and checks every change against that count.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.droid720.tv.activities.HomeActivity;
import com.kicc.tv.launcher.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PublicCallsTest extends TvTestBase {

    @Test
    public void appListManagerRemovesAndUpdatesByPackage() {
        installApp("com.example.tv", "com.example.tv.Live", "Live", 0xFFCC2222);
        installApp("com.example.tv", "com.example.tv.Guide", "Guide", 0xFF22CC22);
        AppListManager manager = AppListManager.create(app);
        AppEntryDao dao = new AppEntryDao(AppDatabaseHelper.getInstance(app));

        // updateByPackage stores both launchable activities of the package. The sorted list is
        // expected with Guide first, then Live.
        assertTrue(manager.updateByPackage("com.example.tv"));
        assertEquals(Arrays.asList("com.example.tv.Guide", "com.example.tv.Live"), activities(dao.getAllSorted()));
        assertEquals("Guide", dao.getByActivity("com.example.tv.Guide").getPackageName());

        // The first removal returns true and clears both entries. A second removal has nothing
        // left to remove and returns false.
        assertTrue(manager.removeByPackage("com.example.tv"));
        assertEquals(0, dao.getAll().size());
        assertFalse(manager.removeByPackage("com.example.tv"));
    }

    @Test
    public void appCardAdapterAddsLoadsAndRemovesPackagesOnAShownList() {
        installApp("com.example.films", "com.example.films.Main", "Films", 0xFFCC2222);
        installApp("com.example.news", "com.example.news.Main", "News", 0xFF22CC22);
        HomeActivity home = startHome();
        RecyclerView row = home.findViewById(R.id.f_home_main_apps);
        AppCardAdapter cards = (AppCardAdapter) row.getAdapter();
        // Counting from what home already shows keeps the later checks valid whatever else is in
        // the row.
        int shown = cards.getItemCount();

        installApp("com.example.tv", "com.example.tv.Live", "Live", 0xFF2222CC);
        installApp("com.example.tv", "com.example.tv.Guide", "Guide", 0xFF22CCCC);
        installApp("com.example.music", "com.example.music.Main", "Music", 0xFFCCCC22);
        List<AppEntry> launchable = PackageHelper.newInstance(app).getLaunchableApps("com.example.tv");
        // Loads both stored activities of the package. The test expects them in the reverse of
        // getLaunchableApps' order: its second entry at 0, its first at 1.
        cards.loadStoredItems("com.example.tv");
        assertEquals(1, cards.indexOfActivity(launchable.get(0).getActivityName()));
        assertEquals(0, cards.indexOfActivity(launchable.get(1).getActivityName()));
        // A single added card goes to position 0, and the count grows by 3: two from the load and
        // one here.
        cards.addItem("com.example.music.Main", "com.example.music");
        assertEquals(0, cards.indexOfActivity("com.example.music.Main"));
        assertEquals(shown + 3, cards.getItemCount());
        row.scrollToPosition(0);
        idle();
        // Scrolls to the top and idles so position 0 is bound before its label, MUSIC, is read.
        assertEquals("MUSIC", texts(row(row, 0)).get(0));

        assertEquals(-1, cards.indexOfActivity("com.example.missing.Main"));
        // Removing an activity that has no card changes nothing, and indexOfActivity returns -1
        // for it.
        cards.removeActivity("com.example.missing.Main");
        assertEquals(shown + 3, cards.getItemCount());
        cards.removeActivity("com.example.tv.Guide");
        assertEquals(-1, cards.indexOfActivity("com.example.tv.Guide"));

        // Removing Films takes only that package's card and keeps News. The count is shown + 3 - 1
        // for Guide - 1 for Films = shown + 1.
        cards.removePackage("com.example.films");
        assertEquals(-1, cards.indexOfActivity("com.example.films.Main"));
        assertTrue(cards.indexOfActivity("com.example.news.Main") >= 0);
        assertEquals(shown + 1, cards.getItemCount());
    }

    /**
     * Keeps only the activity names, in the list's order, so whole lists can be compared.
     */
    private static List<String> activities(List<AppEntry> entries) {
        List<String> names = new ArrayList<>();
        for (AppEntry entry : entries) names.add(entry.getActivityName());
        return names;
    }
}
