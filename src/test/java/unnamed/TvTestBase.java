/*
 * Base for every launcher test. Before each test, resetLauncher nulls the launcher's static
 * singletons by reflection, so each test reopens the database and managers from scratch.
 * installApp adds launchable apps to Robolectric's package manager. The remaining helpers settle
 * the main looper and the AsyncTask pool, then read views back.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.droid720.tv.activities.HomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The TV that the tests run on: Robolectric's package manager with launchable apps of the test's
 * making, and the launcher's statics cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TvTestBase {
    /**
     * Set again before each test; subclasses pass it wherever a Context is needed.
     */
    protected Application app;

    @Before
    public void resetLauncher() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Pairs of a class's simple name in this package and its static field. Renaming either
        // makes Class.forName or getDeclaredField throw, failing every test. A new singleton stays
        // shared across tests until it is listed here.
        String[][] statics = {{"AppDatabaseHelper", "instance"}, {"DatabaseInitializer", "database"},
                {"AppContext", "appContext"}, {"AppListManager", "appInfoDao"}, {"AppListManager", "packageManager"},
                {"LanguageManager", "languageDao"}, {"HomeMainFragment", "sInstance"}, {"HomeAppsFragment", "sInstance"}};
        for (String[] name : statics) {
            Field field = Class.forName("unnamed." + name[0]).getDeclaredField(name[1]);
            field.setAccessible(true);
            // Only the database helper is closed before its reference is dropped; the other fields
            // are just nulled.
            if (field.get(null) instanceof AppDatabaseHelper) ((AppDatabaseHelper) field.get(null)).close();
            field.set(null, null);
        }
        // The locale test changes the default locale, so it is put back for the next test.
        Locale.setDefault(Locale.US);
    }

    /** Installs a launchable activity, with its label and a solid icon, and its package if new. */
    public static void installApp(String packageName, String activityName, String label, int color) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 7;
        info.firstInstallTime = 1000;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Installs the package only when it is unknown, so a second activity in the same package
        // keeps the existing package.
        try {
            app.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException notInstalled) {
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ComponentName component = new ComponentName(packageName, activityName);
        // The label is set even when the activity was already present.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        // An ACTION_MAIN filter with CATEGORY_LAUNCHER is what launcher queries of the package
        // manager match.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, launcher);
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        shadowOf(app.getPackageManager()).addActivityIcon(component, new BitmapDrawable(app.getResources(), icon));
    }

    /** Makes the first listed language active, as the language screen does, and starts home. */
    protected HomeActivity startHome() {
        // Marks the first listed language active before home starts, as the welcome flow in
        // TvStart does by a click.
        ShortcutInfo language = LanguageManager.create(app).getLanguages().get(0);
        language.setActive(1);
        LanguageManager.create(app).saveLanguage(language);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        return home;
    }

    /** Runs the background tasks to their end and what is due on the main thread. */
    public static void idle() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Runs at least 5 rounds, so work posted by the looper can still reach the pool. It then
        // continues while the pool has running or queued tasks, up to 1000 rounds. Each round
        // sleeps 10 ms of real time and advances the main clock 50 ms, so at most about 10 s real
        // and 50 s of looper time.
        for (int i = 0; i < 5 || (i < 1000 && tasks.getActiveCount() + tasks.getQueue().size() > 0); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Runs what is due without moving the clock, such as results posted by the last task.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views under this one, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks the ancestors, so text under a hidden parent is skipped. Buttons are
        // TextViews and are included.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The view of the row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        // Throws NullPointerException when that position is not laid out, so call idle() first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
