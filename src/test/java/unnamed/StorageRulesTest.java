/*
 * Checks the storage rules through the DAOs, each test on a database the base class opens afresh.
 * Covers the language table's seeding and its single active row, duplicate and bulk deletion of
 * app entries, rows surviving an upgrade, and the locale LanguageManager applies.
 */
package unnamed;

import android.content.res.Configuration;

import com.kicc.tv.launcher.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StorageRulesTest extends TvTestBase {

    @Test
    public void languageTableIsSeededOnlyWhenEmptyAndKeepsOneActiveRow() {
        LanguageDao dao = new LanguageDao(AppDatabaseHelper.getInstance(app));
        // A table that already holds a row is returned as stored, with no seed rows added.
        dao.insert(language("fr", 1));
        assertEquals(1, dao.getLanguages(app).size());

        // Emptying the table makes the next read seed it. The last assert fixes the seed as
        // exactly two rows: English first, vi second.
        AppDatabaseHelper.getInstance(app).getWritableDatabase().delete("language", null, null);
        List<ShortcutInfo> seeded = dao.getLanguages(app);
        assertEquals("English", seeded.get(0).getNativeName());
        assertEquals("vi", seeded.get(1).getCode());

        dao.update(language("en", 1));
        dao.update(language("vi", 1));
        // Both seeded rows were just marked active; saving en through the manager leaves en the
        // only active row.
        LanguageManager.create(app).saveLanguage(language("en", 1));
        assertEquals("en", dao.findByActive(1).getCode());
        // A code with no stored row changes nothing, and both calls report false.
        assertFalse(dao.update(language("xx", 1)));
        assertFalse(dao.deactivateOthers(language("xx", 1)));
        assertEquals(Arrays.asList(1, 0), active(dao.getLanguages(app)));
    }

    @Test
    public void deleteNotInBindsEachNameAndDeleteDuplicatesKeepsTheFirstRow() {
        AppEntryDao dao = new AppEntryDao(AppDatabaseHelper.getInstance(app));
        for (String activity : new String[]{"a.Main", "b.It's", "c.Main"}) dao.insert(entry(activity, 1));
        dao.insert(entry("a.Main", 2));

        // Two a.Main rows exist, with colors 1 and 2; the one inserted first, color 1, is kept,
        // leaving three rows.
        dao.deleteDuplicates();
        assertEquals(1, dao.getByActivity("a.Main").getColor());
        assertEquals(3, dao.getAll().size());

        // The names arrive as one quoted, comma-separated string, and b.It's holds an apostrophe
        // inside its quotes yet must still match.
        dao.deleteNotIn("'a.Main','b.It's'");
        assertTrue(dao.exists("b.It's"));
        assertFalse(dao.exists("c.Main"));
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void upgradeKeepsTheStoredApps() {
        AppDatabaseHelper helper = AppDatabaseHelper.getInstance(app);
        AppEntryDao dao = new AppEntryDao(helper);
        dao.insert(entry("a.Main", 1));
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals(1, dao.getByActivity("a.Main").getColor());
    }

    @Test
    public void setLocaleChangesTheLanguageOnlyWhenTheActiveOneDiffers() {
        LanguageDao dao = new LanguageDao(AppDatabaseHelper.getInstance(app));
        dao.getLanguages(app);
        dao.update(language("en", 1));
        Configuration english = new Configuration(app.getResources().getConfiguration());
        LanguageManager.create(app).setLocale(english);
        assertEquals(Locale.US, Locale.getDefault());
        assertEquals(Locale.US, english.locale);

        // Once vi is the active row, the same call switches the default locale to Vietnamese, and
        // string resources follow.
        LanguageManager.create(app).saveLanguage(language("vi", 1));
        LanguageManager.create(app).setLocale(english);
        assertEquals("vi", Locale.getDefault().getLanguage());
        assertEquals("Ngôn ngữ", app.getString(R.string.setting_btn_language));
    }

    private static ShortcutInfo language(String code, int active) {
        return new ShortcutInfo.Builder().setCode(code).setLanguageName(code).setNativeName(code).setActive(active).build();
    }

    private static AppEntry entry(String activity, int color) {
        // All entries share one label, so the color is what tells two rows for one activity apart.
        return new AppEntry.Builder().setLabel("pkg").setActivityName(activity).setColor(color).build();
    }

    private static List<Integer> active(List<ShortcutInfo> languages) {
        List<Integer> active = new ArrayList<>();
        for (ShortcutInfo language : languages) active.add(language.getActive());
        return active;
    }
}
